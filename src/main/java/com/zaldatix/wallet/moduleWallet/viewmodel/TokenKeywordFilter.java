/*
 * Wraps a keyword as a one-argument Kotlin function over Token that hands it to one of two
 * keyword-matching helpers, chosen by filterKind.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel;

import com.zaldatix.chain.model.Token;

import kotlin.jvm.functions.Function1;

public final class TokenKeywordFilter implements Function1 {
    public final int filterKind;
    public final String keyword;

    public TokenKeywordFilter(String str, int i) {
        this.filterKind = i;
        this.keyword = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 calls matchRank, and any other value calls matchIndex. The argument is cast to
        // Token, so other types throw ClassCastException.
        switch (this.filterKind) {
            case 0:
                return WalletHomeViewModel$searchTokensGroupByKeyword$1.matchRank(this.keyword, (Token) obj);
            default:
                return WalletHomeViewModel$searchTokensGroupByKeyword$1.matchIndex(this.keyword, (Token) obj);
        }
    }
}
