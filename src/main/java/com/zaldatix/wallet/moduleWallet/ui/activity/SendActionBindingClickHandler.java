/*
 * Click listener for SendActionActivity that holds only the screen's view binding, not the
 * activity. Index 0 forwards the binding and clicked view to onClearAddressClick, and any other
 * value forwards them to onClearPriceClick.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

import com.zaldatix.wallet.moduleWallet.databinding.ActivitySendActionBinding;

public final class SendActionBindingClickHandler implements View.OnClickListener {
    public final ActivitySendActionBinding binding;
    public final int index;

    public SendActionBindingClickHandler(ActivitySendActionBinding activitySendActionBinding, int i) {
        this.index = i;
        this.binding = activitySendActionBinding;
    }

    @Override
    public final void onClick(View view) {
        // Every index other than 0 reaches onClearPriceClick.
        switch (this.index) {
            case 0:
                SendActionActivity.onClearAddressClick(this.binding, view);
                return;
            default:
                SendActionActivity.onClearPriceClick(this.binding, view);
                return;
        }
    }
}
