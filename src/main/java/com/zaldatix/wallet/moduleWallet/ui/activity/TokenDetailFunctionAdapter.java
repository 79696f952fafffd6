/*
 * Adapts fourteen TokenDetailActivity callbacks to Function1, dispatching on the index fixed at
 * construction. Index 0 carries a String, and index 7 carries a Result from the http.livedata
 * wrapper for the history load. Every other index carries a View for a click handler: back, send,
 * receive, swap, buy, copy address, history more, the three history filters, explorer and balance
 * hiding. Each call returns Unit.INSTANCE.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

import com.braravel.http.livedata.wrapper.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TokenDetailFunctionAdapter implements Function1 {
    // Selects which handler of the activity this callback forwards to.
    public final int index;
    /**
     * The activity is handed to the static handler as its first argument and is never reassigned.
     */
    public final TokenDetailActivity receiver;

    public TokenDetailFunctionAdapter(TokenDetailActivity activity, int index) {
        this.index = index;
        this.receiver = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Cases 0 to 12 are listed explicitly, so the default branch serves index 13 and any value
        // outside 0 to 12.
        switch (this.index) {
            case 0:
                TokenDetailActivity.onBackupMnemonic(this.receiver, (String) obj);
                return Unit.INSTANCE;
            case 1:
                TokenDetailActivity.onBackClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            case 2:
                TokenDetailActivity.onSendClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            case 3:
                TokenDetailActivity.onReceiveClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            case 4:
                TokenDetailActivity.onSwapClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            case 5:
                TokenDetailActivity.onBuyClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            case 6:
                TokenDetailActivity.onCopyAddressClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            case 7:
                // This Result is the wrapper type imported from the http.livedata package, not
                // kotlin.Result; passing the Kotlin type here fails the cast.
                TokenDetailActivity.onHistoryResult(this.receiver, (Result) obj);
                return Unit.INSTANCE;
            case 8:
                TokenDetailActivity.onHistoryMoreClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            case 9:
                TokenDetailActivity.onFilterAllClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            case 10:
                TokenDetailActivity.onFilterSendClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            case 11:
                TokenDetailActivity.onFilterReceiveClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            case 12:
                TokenDetailActivity.onExplorerClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            default:
                TokenDetailActivity.onHideBalanceClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
        }
    }
}
