/*
 * Gives QuotesActivity click callbacks that also carry its view binding, so the static handlers
 * get the activity, the binding and the clicked view together. Index 0 forwards to
 * openExplorerBridge, and any other index forwards to copyContractBridge.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

import com.zaldatix.wallet.moduleWallet.databinding.ActivityQuotesBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QuotesBindingCallback implements Function1 {
    public final QuotesActivity activity;
    public final ActivityQuotesBinding binding;
    public final int index;

    public QuotesBindingCallback(QuotesActivity quotesActivity, ActivityQuotesBinding activityQuotesBinding, int i) {
        this.index = i;
        this.activity = quotesActivity;
        // The binding is captured once here, so each callback keeps using the binding it was built
        // with.
        this.binding = activityQuotesBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                QuotesActivity.openExplorerBridge(this.activity, this.binding, (View) obj);
                return Unit.INSTANCE;
            default:
                QuotesActivity.copyContractBridge(this.activity, this.binding, (View) obj);
                return Unit.INSTANCE;
        }
    }
}
