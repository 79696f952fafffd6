/*
 * Bridges AndroidX activity results to SendActionActivity, choosing among three handlers by the
 * index fixed at construction. Index 0 goes to the address-select result, 1 to the scan result,
 * and any other value to the token-select result.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class SendActionResultListener implements ActivityResultCallback {
    // Selects which handler of the activity this callback forwards to.
    public final int index;
    public final SendActionActivity receiver;

    public SendActionResultListener(SendActionActivity activity, int index) {
        this.index = index;
        this.receiver = activity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Each delivered object is cast to ActivityResult, so this callback fits only launchers
        // that produce that type.
        switch (this.index) {
            case 0:
                SendActionActivity.onAddressSelectResult(this.receiver, (ActivityResult) obj);
                return;
            case 1:
                SendActionActivity.onScanResult(this.receiver, (ActivityResult) obj);
                return;
            default:
                SendActionActivity.onTokenSelectResult(this.receiver, (ActivityResult) obj);
                return;
        }
    }
}
