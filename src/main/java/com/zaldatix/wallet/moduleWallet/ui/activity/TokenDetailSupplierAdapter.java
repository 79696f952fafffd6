package com.zaldatix.wallet.moduleWallet.ui.activity;

import kotlin.jvm.functions.Function0;

/**
 * No-argument callbacks for dialog buttons, refresh and load-more. The index picks the handler,
 * and unknown indexes reach the dismiss handler.
 */
public final class TokenDetailSupplierAdapter implements Function0 {
    // Selects which handler of the activity this callback forwards to.
    public final int index;
    public final TokenDetailActivity receiver;

    public TokenDetailSupplierAdapter(TokenDetailActivity activity, int index) {
        this.index = index;
        this.receiver = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return TokenDetailActivity.onBackupLaterClick(this.receiver);
            case 1:
                return TokenDetailActivity.onBackupNowClick(this.receiver);
            case 2:
                return TokenDetailActivity.onRefresh(this.receiver);
            case 3:
                return TokenDetailActivity.onLoadMore(this.receiver);
            default:
                return TokenDetailActivity.onDialogDismiss(this.receiver);
        }
    }
}
