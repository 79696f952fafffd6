/*
 * Receives activity results for AddressBookAddActivity on behalf of two launchers, told apart by
 * the index: 0 forwards to onChainResult, and any other value forwards to onScanResultReceived.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class AddressBookAddResultCallback implements ActivityResultCallback {
    public final AddressBookAddActivity activity;
    public final int index;

    public AddressBookAddResultCallback(AddressBookAddActivity addressBookAddActivity, int i) {
        this.index = i;
        this.activity = addressBookAddActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Both branches cast to ActivityResult, so each instance must be registered with a
        // launcher whose result has that type.
        switch (this.index) {
            case 0:
                AddressBookAddActivity.onChainResult(this.activity, (ActivityResult) obj);
                return;
            default:
                AddressBookAddActivity.onScanResultReceived(this.activity, (ActivityResult) obj);
                return;
        }
    }
}
