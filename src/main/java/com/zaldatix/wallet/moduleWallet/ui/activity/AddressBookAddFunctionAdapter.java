/*
 * Adapts seven static AddressBookAddActivity handlers to the Kotlin Function1 interface, so one
 * class can stand in for callbacks that take a text string, a Pair result or a View. The index
 * chosen at construction decides which handler runs and how the argument is cast. Each call
 * returns Unit.INSTANCE, the no-value result Kotlin callers expect.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddressBookAddFunctionAdapter implements Function1 {
    // Selects which handler of the activity this callback forwards to.
    public final int index;
    public final AddressBookAddActivity receiver;

    public AddressBookAddFunctionAdapter(AddressBookAddActivity activity, int index) {
        this.index = index;
        this.receiver = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument's runtime type must match the case: index 1 expects a Pair, so passing a
        // String there throws ClassCastException at the cast. Index 6, or any value above 6 or
        // below 0, reaches the delete-click handler.
        switch (this.index) {
            case 0:
                AddressBookAddActivity.onAddressTextChanged(this.receiver, (String) obj);
                return Unit.INSTANCE;
            case 1:
                AddressBookAddActivity.onAddressCheckReceived(this.receiver, (Pair) obj);
                return Unit.INSTANCE;
            case 2:
                AddressBookAddActivity.onSaveResultReceived(this.receiver, (Pair) obj);
                return Unit.INSTANCE;
            case 3:
                AddressBookAddActivity.onDeleteResultReceived(this.receiver, (Pair) obj);
                return Unit.INSTANCE;
            case 4:
                AddressBookAddActivity.onBackClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            case 5:
                AddressBookAddActivity.onSaveClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            default:
                AddressBookAddActivity.onDeleteClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
        }
    }
}
