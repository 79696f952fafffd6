/*
 * Routes a View click to one of three static WalletReceiveAddressExhibitActivity handlers: 0 for
 * back, 1 for copy, and any other index for share. The index and the activity are fixed when the
 * listener is built.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

public final class WalletReceiveAddressClickListener implements View.OnClickListener {
    // Selects which handler of the activity this listener forwards to.
    public final int index;
    /**
     * Passed as the first argument to whichever handler the index selects.
     */
    public final WalletReceiveAddressExhibitActivity receiver;

    public WalletReceiveAddressClickListener(WalletReceiveAddressExhibitActivity activity, int index) {
        this.index = index;
        this.receiver = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                WalletReceiveAddressExhibitActivity.onBackClick(this.receiver, view);
                return;
            case 1:
                WalletReceiveAddressExhibitActivity.onCopyClick(this.receiver, view);
                return;
            default:
                WalletReceiveAddressExhibitActivity.onShareClick(this.receiver, view);
                return;
        }
    }
}
