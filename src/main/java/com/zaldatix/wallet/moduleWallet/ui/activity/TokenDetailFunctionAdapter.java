package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

import com.braravel.http.livedata.wrapper.Result;

import kotlin.jvm.functions.Function1;

/**
 * Fourteen callbacks share this adapter: a String for index 0, a Result for index 7 and a View for
 * the rest. Passing another type for an index throws ClassCastException.
 */
public final class TokenDetailFunctionAdapter implements Function1 {
    // Selects which handler of the activity this callback forwards to.
    public final int index;
    public final TokenDetailActivity receiver;

    public TokenDetailFunctionAdapter(TokenDetailActivity activity, int index) {
        this.index = index;
        this.receiver = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return TokenDetailActivity.onBackupMnemonic(this.receiver, (String) obj);
            case 1:
                return TokenDetailActivity.onBackClick(this.receiver, (View) obj);
            case 2:
                return TokenDetailActivity.onSendClick(this.receiver, (View) obj);
            case 3:
                return TokenDetailActivity.onReceiveClick(this.receiver, (View) obj);
            case 4:
                return TokenDetailActivity.onSwapClick(this.receiver, (View) obj);
            case 5:
                return TokenDetailActivity.onBuyClick(this.receiver, (View) obj);
            case 6:
                return TokenDetailActivity.onCopyAddressClick(this.receiver, (View) obj);
            case 7:
                // This Result is the kylin HTTP wrapper, not kotlin.Result.
                return TokenDetailActivity.onHistoryResult(this.receiver, (Result) obj);
            case 8:
                return TokenDetailActivity.onHistoryMoreClick(this.receiver, (View) obj);
            case 9:
                return TokenDetailActivity.onFilterAllClick(this.receiver, (View) obj);
            case 10:
                return TokenDetailActivity.onFilterSendClick(this.receiver, (View) obj);
            case 11:
                return TokenDetailActivity.onFilterReceiveClick(this.receiver, (View) obj);
            case 12:
                return TokenDetailActivity.onExplorerClick(this.receiver, (View) obj);
            // Index 13 and every unlisted value hide the balance, so a new handler needs its own
            // case before this default.
            default:
                return TokenDetailActivity.onHideBalanceClick(this.receiver, (View) obj);
        }
    }
}
