/*
 * Adapts six TokenHistoryActivity callbacks to Function1. Indexes 0 to 3 carry a View for the
 * back, share, explorer and speed-up clicks, and index 4 carries a String for the transaction
 * status. Any other index carries a wrapper Result to the history-detail handler. Each call
 * returns Unit.INSTANCE.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

import com.braravel.http.livedata.wrapper.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
                TokenHistoryActivity.onBackClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            case 1:
                TokenHistoryActivity.onShareClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            case 2:
                TokenHistoryActivity.onExplorerClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            case 3:
                TokenHistoryActivity.onSpeedUpClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            case 4:
                // Any String, including an empty one, passes this cast unchanged, and so does
                // null.
                TokenHistoryActivity.onTxStatusChanged(this.receiver, (String) obj);
                return Unit.INSTANCE;
            default:
                // Default branch: index 5 and any unlisted value, such as 9, land here and expect
                // the http.livedata Result type.
                TokenHistoryActivity.onHistoryDetailResult(this.receiver, (Result) obj);
                return Unit.INSTANCE;
        }
    }
}
