/*
 * Routes one Kotlin single-argument callback to one of two static handlers on OrderDetailActivity,
 * chosen by the index fixed at construction: index 0 passes a Result to onDetailChanged, and any
 * other index passes a View to onCopyClick.
 */
package com.zaldatix.wallet.moduleWallet.ui;

import android.view.View;

import com.braravel.http.livedata.wrapper.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OrderDetailCallback implements Function1 {
    public final OrderDetailActivity activity;
    /**
     * Fixed at construction and read on every invoke, so each instance always calls the same
     * handler.
     */
    public final int index;

    public OrderDetailCallback(OrderDetailActivity orderDetailActivity, int i) {
        this.index = i;
        this.activity = orderDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                OrderDetailActivity.onDetailChanged(this.activity, (Result) obj);
                return Unit.INSTANCE;
            default:
                OrderDetailActivity.onCopyClick(this.activity, (View) obj);
                return Unit.INSTANCE;
        }
    }
}
