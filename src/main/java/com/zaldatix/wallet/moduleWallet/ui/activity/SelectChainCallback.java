/*
 * Exposes two SelectChainActivity handlers as Kotlin single-argument callbacks: index 0 forwards a
 * clicked Chain to onChainClick, and any other index forwards a List to onChainListChanged.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import com.zaldatix.chain.model.Chain;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectChainCallback implements Function1 {
    public final SelectChainActivity activity;
    public final int index;

    public SelectChainCallback(SelectChainActivity selectChainActivity, int i) {
        this.index = i;
        this.activity = selectChainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each invoke returns Unit because the Function1 contract requires a return value.
        switch (this.index) {
            case 0:
                SelectChainActivity.onChainClick(this.activity, (Chain) obj);
                return Unit.INSTANCE;
            default:
                SelectChainActivity.onChainListChanged(this.activity, (List) obj);
                return Unit.INSTANCE;
        }
    }
}
