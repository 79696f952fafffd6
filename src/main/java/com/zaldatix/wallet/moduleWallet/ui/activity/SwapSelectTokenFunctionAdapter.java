package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

import com.zaldatix.chain.model.TokenBalanceVO;
import com.zaldatix.wallet.moduleWallet.viewmodel.SwapSelectTokenEffect;

import kotlin.jvm.functions.Function1;

/**
 * Mixes an effect observer, an item-selection callback and two clicks. The index sets the expected
 * argument type, and a mismatch fails on the cast.
 */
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
                return SwapSelectTokenActivity.handleEffect(this.receiver, (SwapSelectTokenEffect) obj);
            case 1:
                return SwapSelectTokenActivity.onTokenSelected(this.receiver, (TokenBalanceVO) obj);
            case 2:
                return SwapSelectTokenActivity.onBackClickStatic(this.receiver, (View) obj);
            // Index 3 and anything beyond it clear the search.
            default:
                return SwapSelectTokenActivity.onSearchClearClick(this.receiver, (View) obj);
        }
    }
}
