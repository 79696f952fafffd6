/*
 * Adapts three CopyAddressActivity handlers to Function1. Indexes 0 and 1 take a View for the back
 * and copy-all actions, and any other index takes a List for the address-list handler. Each call
 * returns Unit.INSTANCE.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CopyAddressFunctionAdapter implements Function1 {
    // Selects which handler of the activity this callback forwards to.
    public final int index;
    public final CopyAddressActivity receiver;

    public CopyAddressFunctionAdapter(CopyAddressActivity activity, int index) {
        this.index = index;
        this.receiver = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                CopyAddressActivity.onBackClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            case 1:
                CopyAddressActivity.onCopyAllClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            default:
                // The cast to a raw List checks only that the object is a List; its elements are
                // passed through unchecked.
                CopyAddressActivity.onAddressListChanged(this.receiver, (List) obj);
                return Unit.INSTANCE;
        }
    }
}
