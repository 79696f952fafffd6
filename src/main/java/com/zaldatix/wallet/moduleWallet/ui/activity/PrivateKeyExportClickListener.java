/*
 * Routes a View click to PrivateKeyExportActivity: index 0 calls the view-QR handler, and any
 * other index calls the copy handler.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

public final class PrivateKeyExportClickListener implements View.OnClickListener {
    // Selects which handler of the activity this listener forwards to.
    public final int index;
    /**
     * Activity given to the handler as its first argument; set once in the constructor.
     */
    public final PrivateKeyExportActivity receiver;

    public PrivateKeyExportClickListener(PrivateKeyExportActivity activity, int index) {
        this.index = index;
        this.receiver = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                PrivateKeyExportActivity.onViewQrClick(this.receiver, view);
                return;
            default:
                PrivateKeyExportActivity.onCopyClick(this.receiver, view);
                return;
        }
    }
}
