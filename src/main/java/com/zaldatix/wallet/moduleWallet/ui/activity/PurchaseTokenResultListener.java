/*
 * Bridges AndroidX activity results to PurchaseTokenActivity. Index 0 sends the ActivityResult to
 * the currency-result handler, and any other index sends it to the token-result handler.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class PurchaseTokenResultListener implements ActivityResultCallback {
    // Selects which handler of the activity this callback forwards to.
    public final int index;
    public final PurchaseTokenActivity receiver;

    public PurchaseTokenResultListener(PurchaseTokenActivity activity, int index) {
        this.index = index;
        this.receiver = activity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Example: an instance built with index 1 forwards every result it gets to
        // forwardTokenResult. The cast fails if anything other than an ActivityResult arrives.
        switch (this.index) {
            case 0:
                PurchaseTokenActivity.forwardCurrencyResult(this.receiver, (ActivityResult) obj);
                return;
            default:
                PurchaseTokenActivity.forwardTokenResult(this.receiver, (ActivityResult) obj);
                return;
        }
    }
}
