/*
 * Adapts four SwapSelectTokenActivity handlers to Function1. Index 0 receives a
 * SwapSelectTokenEffect, index 1 the chosen TokenBalanceVO, and index 2 and the default a View for
 * the back and search-clear clicks. The index is fixed at construction, and each call returns
 * Unit.INSTANCE.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

import com.zaldatix.chain.model.TokenBalanceVO;
import com.zaldatix.wallet.moduleWallet.viewmodel.SwapSelectTokenEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwapSelectTokenFunctionAdapter implements Function1 {
    // Selects which handler of the activity this callback forwards to.
    public final int index;
    public final SwapSelectTokenActivity receiver;

    public SwapSelectTokenFunctionAdapter(SwapSelectTokenActivity activity, int index) {
        this.index = index;
        this.receiver = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                SwapSelectTokenActivity.handleEffect(this.receiver, (SwapSelectTokenEffect) obj);
                return Unit.INSTANCE;
            case 1:
                // The TokenBalanceVO is forwarded without checks; a null passes the cast and
                // reaches the handler as null.
                SwapSelectTokenActivity.onTokenSelected(this.receiver, (TokenBalanceVO) obj);
                return Unit.INSTANCE;
            case 2:
                SwapSelectTokenActivity.onBackClickStatic(this.receiver, (View) obj);
                return Unit.INSTANCE;
            default:
                SwapSelectTokenActivity.onSearchClearClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
        }
    }
}
