/*
 * Adapts five no-argument TokenDetailActivity handlers to Kotlin's Function0. Indexes 0 and 1 call
 * the backup-later and backup-now handlers, 2 the refresh handler, 3 the load-more handler, and
 * any other value the dialog-dismiss handler. Each call returns Unit.INSTANCE.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
                TokenDetailActivity.onBackupLaterClick(this.receiver);
                return Unit.INSTANCE;
            case 1:
                TokenDetailActivity.onBackupNowClick(this.receiver);
                return Unit.INSTANCE;
            case 2:
                TokenDetailActivity.onRefresh(this.receiver);
                return Unit.INSTANCE;
            case 3:
                TokenDetailActivity.onLoadMore(this.receiver);
                return Unit.INSTANCE;
            default:
                TokenDetailActivity.onDialogDismiss(this.receiver);
                return Unit.INSTANCE;
        }
    }
}
