/*
 * Routes a View click to one of four static BackupMnemonicActivity handlers, chosen by the index
 * set in the constructor. Indexes 0, 1 and 2 have their own cases; any other value reaches the
 * show-mnemonic handler.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

public final class BackupMnemonicClickListener implements View.OnClickListener {
    // Selects which handler of the activity this listener forwards to.
    public final int index;
    /**
     * Passed unchanged as the first argument to whichever handler runs; fixed for the listener's
     * lifetime.
     */
    public final BackupMnemonicActivity receiver;

    public BackupMnemonicClickListener(BackupMnemonicActivity activity, int index) {
        this.index = index;
        this.receiver = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                BackupMnemonicActivity.onCopyClick(this.receiver, view);
                return;
            case 1:
                BackupMnemonicActivity.onBackClick(this.receiver, view);
                return;
            case 2:
                BackupMnemonicActivity.onNextClick(this.receiver, view);
                return;
            default:
                BackupMnemonicActivity.onShowMnemonicClick(this.receiver, view);
                return;
        }
    }
}
