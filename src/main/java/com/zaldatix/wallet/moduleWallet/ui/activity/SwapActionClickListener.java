/*
 * Routes a View click to one of three SwapActionActivity dispatch methods. Index 0 goes to
 * slippage settings, 1 to switching tokens, and any other index to the max-amount action.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

public final class SwapActionClickListener implements View.OnClickListener {
    // Selects which handler of the activity this listener forwards to.
    public final int index;
    /**
     * Activity given to the dispatch method as its first argument; set once in the constructor.
     */
    public final SwapActionActivity receiver;

    public SwapActionClickListener(SwapActionActivity activity, int index) {
        this.index = index;
        this.receiver = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                SwapActionActivity.dispatchSlippageSettingClick(this.receiver, view);
                return;
            case 1:
                SwapActionActivity.dispatchSwitchTokenClick(this.receiver, view);
                return;
            default:
                SwapActionActivity.dispatchMaxAmountClick(this.receiver, view);
                return;
        }
    }
}
