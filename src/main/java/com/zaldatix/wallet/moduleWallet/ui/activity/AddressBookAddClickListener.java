/*
 * Routes a View click to one of five static AddressBookAddActivity handlers, picked by an index
 * fixed when the listener is built, so one class can serve several views. Indexes 0 to 3 each have
 * their own case; any other value, such as 4, 9 or -1, reaches the clear-address handler.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

public final class AddressBookAddClickListener implements View.OnClickListener {
    // Selects which handler of the activity this listener forwards to.
    public final int index;
    /**
     * Activity passed as the first argument to every handler; it is set once in the constructor
     * and never changed.
     */
    public final AddressBookAddActivity receiver;

    public AddressBookAddClickListener(AddressBookAddActivity activity, int index) {
        this.index = index;
        this.receiver = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                AddressBookAddActivity.onPasteClick(this.receiver, view);
                return;
            case 1:
                AddressBookAddActivity.onScanClick(this.receiver, view);
                return;
            case 2:
                AddressBookAddActivity.onSelectNetClick(this.receiver, view);
                return;
            case 3:
                AddressBookAddActivity.onClearNameClick(this.receiver, view);
                return;
            default:
                AddressBookAddActivity.onClearAddressClick(this.receiver, view);
                return;
        }
    }
}
