/*
 * Bundles six AddTokenActivity handlers behind Kotlin's Function1, selected by the constructor
 * index. Index 0 takes a WalletBalance, 1 and 2 take a Result, and 3, 4 and the default take the
 * clicked View. invoke forwards the cast argument to the matching static method and always returns
 * Unit.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

import com.zaldatix.chain.model.api.WalletBalance;
import com.braravel.http.livedata.wrapper.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddTokenCallback implements Function1 {
    public final AddTokenActivity activity;
    public final int index;

    public AddTokenCallback(AddTokenActivity addTokenActivity, int i) {
        this.index = i;
        this.activity = addTokenActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any index outside 0 to 4 lands in the forwardClearSearch branch, which casts to View, so
        // the wrong index with a non-View argument throws ClassCastException.
        switch (this.index) {
            case 0:
                AddTokenActivity.forwardBalanceChanged(this.activity, (WalletBalance) obj);
                return Unit.INSTANCE;
            case 1:
                AddTokenActivity.forwardSearchRetry(this.activity, (Result) obj);
                return Unit.INSTANCE;
            case 2:
                AddTokenActivity.forwardTokensResult(this.activity, (Result) obj);
                return Unit.INSTANCE;
            case 3:
                AddTokenActivity.forwardBackClick(this.activity, (View) obj);
                return Unit.INSTANCE;
            case 4:
                AddTokenActivity.forwardChainClick(this.activity, (View) obj);
                return Unit.INSTANCE;
            default:
                AddTokenActivity.forwardClearSearch(this.activity, (View) obj);
                return Unit.INSTANCE;
        }
    }
}
