package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

import com.braravel.http.livedata.wrapper.Result;

import kotlin.jvm.functions.Function1;

/**
 * Indexes 0..3 take a View, index 4 a String status, and anything else a Result. The wrong type
 * for an index throws on the cast.
 */
public final class TokenHistoryFunctionAdapter implements Function1 {
    // Selects which handler of the activity this callback forwards to.
    public final int index;
    public final TokenHistoryActivity receiver;

    public TokenHistoryFunctionAdapter(TokenHistoryActivity activity, int index) {
        this.index = index;
        this.receiver = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return TokenHistoryActivity.onBackClick(this.receiver, (View) obj);
            case 1:
                return TokenHistoryActivity.onShareClick(this.receiver, (View) obj);
            case 2:
                return TokenHistoryActivity.onExplorerClick(this.receiver, (View) obj);
            case 3:
                return TokenHistoryActivity.onSpeedUpClick(this.receiver, (View) obj);
            case 4:
                return TokenHistoryActivity.onTxStatusChanged(this.receiver, (String) obj);
            // This Result is the kylin HTTP wrapper, not kotlin.Result.
            default:
                return TokenHistoryActivity.onHistoryDetailResult(this.receiver, (Result) obj);
        }
    }
}
