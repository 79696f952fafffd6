/*
 * Shares one click listener class among four activities: the index picks both the activity class
 * that the stored BaseBindActivity is cast to and the static handler that receives the clicked
 * view.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

import com.braravel.base.BaseBindActivity;

public final class ActivityClickHandler implements View.OnClickListener {
    public final BaseBindActivity activity;
    public final int index;

    public ActivityClickHandler(BaseBindActivity baseBindActivity, int i) {
        this.index = i;
        this.activity = baseBindActivity;
    }

    @Override
    public final void onClick(View view) {
        // The index must match the activity that was passed in: pairing index 1 with an
        // AddressBookActivity, for example, throws ClassCastException on click.
        switch (this.index) {
            case 0:
                AddressBookActivity.onBackClicked((AddressBookActivity) this.activity, view);
                return;
            case 1:
                GasSettingActivity.onBackClick((GasSettingActivity) this.activity, view);
                return;
            case 2:
                ImportWalletActivity.onPasteClick((ImportWalletActivity) this.activity, view);
                return;
            default:
                TokenSelectActivity.onClearClick((TokenSelectActivity) this.activity, view);
                return;
        }
    }
}
