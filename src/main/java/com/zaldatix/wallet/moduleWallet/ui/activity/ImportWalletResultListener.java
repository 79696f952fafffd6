/*
 * Bridges AndroidX activity results to ImportWalletActivity. Index 0 sends the ActivityResult to
 * the scan-result handler, and any other index sends it to the select-net handler.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ImportWalletResultListener implements ActivityResultCallback {
    // Selects which handler of the activity this callback forwards to.
    public final int index;
    public final ImportWalletActivity receiver;

    public ImportWalletResultListener(ImportWalletActivity activity, int index) {
        this.index = index;
        this.receiver = activity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.index) {
            case 0:
                ImportWalletActivity.onScanResultBridge(this.receiver, (ActivityResult) obj);
                return;
            default:
                ImportWalletActivity.onSelectNetResult(this.receiver, (ActivityResult) obj);
                return;
        }
    }
}
