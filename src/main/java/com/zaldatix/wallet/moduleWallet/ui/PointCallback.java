/*
 * Adapts two PointActivity static handlers to a Kotlin single-argument callback, with the
 * constructor index choosing which one runs: 0 passes an Integer to onPointChanged, and any other
 * value passes a List to onRecordsChanged.
 */
package com.zaldatix.wallet.moduleWallet.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PointCallback implements Function1 {
    public final PointActivity activity;
    public final int index;

    public PointCallback(PointActivity pointActivity, int i) {
        this.index = i;
        this.activity = pointActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // Casting a null succeeds, so a null value reaches the handler; only an argument
                // of the wrong type throws here.
                PointActivity.onPointChanged(this.activity, (Integer) obj);
                return Unit.INSTANCE;
            default:
                PointActivity.onRecordsChanged(this.activity, (List) obj);
                return Unit.INSTANCE;
        }
    }
}
