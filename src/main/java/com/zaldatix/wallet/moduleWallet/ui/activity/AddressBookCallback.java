/*
 * One Kotlin single-argument callback type covers two AddressBookActivity needs: index 0 forwards
 * a clicked View to onAddAddressClicked, and any other index forwards a List to updateList.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddressBookCallback implements Function1 {
    public final AddressBookActivity activity;
    public final int index;

    public AddressBookCallback(AddressBookActivity addressBookActivity, int i) {
        this.index = i;
        this.activity = addressBookActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to the type its branch expects, and a mismatch throws
        // ClassCastException.
        switch (this.index) {
            case 0:
                AddressBookActivity.onAddAddressClicked(this.activity, (View) obj);
                return Unit.INSTANCE;
            default:
                AddressBookActivity.updateList(this.activity, (List) obj);
                return Unit.INSTANCE;
        }
    }
}
