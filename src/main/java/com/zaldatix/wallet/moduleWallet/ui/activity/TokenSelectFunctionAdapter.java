/*
 * Adapts four TokenSelectActivity callbacks to Function1. Indexes 0 and 1 take a View for the back
 * and search-clear clicks, index 2 takes a WalletBalance for the chosen token, and any other index
 * takes a wrapper Result for the balance load. Each call returns Unit.INSTANCE.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

import com.zaldatix.chain.model.api.WalletBalance;
import com.braravel.http.livedata.wrapper.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TokenSelectFunctionAdapter implements Function1 {
    // Selects which handler of the activity this callback forwards to.
    public final int index;
    public final TokenSelectActivity receiver;

    public TokenSelectFunctionAdapter(TokenSelectActivity activity, int index) {
        this.index = index;
        this.receiver = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                TokenSelectActivity.onBackClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            case 1:
                TokenSelectActivity.onSearchClearClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            case 2:
                // Example: an instance built with index 2 receives each picked WalletBalance;
                // sending it a View instead throws ClassCastException at this cast.
                TokenSelectActivity.onTokenSelected(this.receiver, (WalletBalance) obj);
                return Unit.INSTANCE;
            default:
                TokenSelectActivity.onBalanceResult(this.receiver, (Result) obj);
                return Unit.INSTANCE;
        }
    }
}
