/*
 * Bridges a View click to static WalletFragment handlers while holding a WalletFunction rather
 * than the fragment. Index 0 and any other index pick between two handlers, and both receive that
 * function and the view.
 */
package com.zaldatix.wallet.moduleWallet.ui.fragment;

import android.view.View;

public final class WalletClickListener implements View.OnClickListener {
    public final int index;
    public final WalletFunction wallet;

    public WalletClickListener(WalletFunction walletFunction, int i) {
        this.index = i;
        this.wallet = walletFunction;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                WalletFragment.onClickWithFunction(this.wallet, view);
                return;
            default:
                WalletFragment.onClickWithFunctionVariant(this.wallet, view);
                return;
        }
    }
}
