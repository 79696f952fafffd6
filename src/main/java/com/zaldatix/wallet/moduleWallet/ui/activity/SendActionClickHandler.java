/*
 * Drives three SendActionActivity controls from one listener class: index 0 calls
 * onHideHistoryClick, 1 calls onPasteClick, and any other value calls onAddressBookClick, each
 * with the clicked view.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

public final class SendActionClickHandler implements View.OnClickListener {
    public final SendActionActivity activity;
    public final int index;

    public SendActionClickHandler(SendActionActivity sendActionActivity, int i) {
        this.index = i;
        this.activity = sendActionActivity;
    }

    @Override
    public final void onClick(View view) {
        // A new button needs its own case placed before the default, because the default catches
        // every other index.
        switch (this.index) {
            case 0:
                SendActionActivity.onHideHistoryClick(this.activity, view);
                return;
            case 1:
                SendActionActivity.onPasteClick(this.activity, view);
                return;
            default:
                SendActionActivity.onAddressBookClick(this.activity, view);
                return;
        }
    }
}
