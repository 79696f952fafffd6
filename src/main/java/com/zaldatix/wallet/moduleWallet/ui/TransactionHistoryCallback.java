/*
 * Wraps three TransactionHistoryActivity handlers as a Kotlin single-argument callback, picked by
 * the constructor index: 0 sends a String to onWalletNameChanged, 1 sends a String to
 * onChainChanged, and anything else sends a List to onWalletsChanged.
 */
package com.zaldatix.wallet.moduleWallet.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransactionHistoryCallback implements Function1 {
    public final TransactionHistoryActivity activity;
    public final int index;

    public TransactionHistoryCallback(TransactionHistoryActivity transactionHistoryActivity, int i) {
        this.index = i;
        this.activity = transactionHistoryActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // invoke casts obj to the type its target expects, so each instance must only be given
        // values of that type; a mismatch throws ClassCastException.
        switch (this.index) {
            case 0:
                TransactionHistoryActivity.onWalletNameChanged(this.activity, (String) obj);
                return Unit.INSTANCE;
            case 1:
                TransactionHistoryActivity.onChainChanged(this.activity, (String) obj);
                return Unit.INSTANCE;
            default:
                TransactionHistoryActivity.onWalletsChanged(this.activity, (List) obj);
                return Unit.INSTANCE;
        }
    }
}
