/*
 * Feeds observed data into the token pager fragment as a Function1. Index 0 passes a WalletBalance
 * to the balance handler, and any other index passes a Result to the token list handler. The
 * argument must match the index, or the cast fails.
 */
package com.zaldatix.wallet.moduleWallet.ui.fragment;

import com.zaldatix.chain.model.api.WalletBalance;
import com.braravel.http.livedata.wrapper.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TokenPagerFunction implements Function1 {
    public final int index;
    public final TokenPagerFragment fragment;

    public TokenPagerFunction(TokenPagerFragment tokenPagerFragment, int i) {
        this.index = i;
        this.fragment = tokenPagerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                TokenPagerFragment.onBalanceChanged(this.fragment, (WalletBalance) obj);
                return Unit.INSTANCE;
            default:
                TokenPagerFragment.onTokensResult(this.fragment, (Result) obj);
                return Unit.INSTANCE;
        }
    }
}
