/*
 * Routes a View click to BuySelectCryptoActivity: index 0 calls the select handler, and every
 * other index calls the back handler.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

public final class BuySelectCryptoClickListener implements View.OnClickListener {
    // Selects which handler of the activity this listener forwards to.
    public final int index;
    /**
     * Activity handed to the static handler as its first argument; fixed at construction.
     */
    public final BuySelectCryptoActivity receiver;

    public BuySelectCryptoClickListener(BuySelectCryptoActivity activity, int index) {
        this.index = index;
        this.receiver = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                BuySelectCryptoActivity.onSelectClick(this.receiver, view);
                return;
            default:
                BuySelectCryptoActivity.onBackClick(this.receiver, view);
                return;
        }
    }
}
