/*
 * Adapts three TokenHistoryActivity copy handlers to Function1, each called with the activity, the
 * screen's view binding and the clicked View. Index 0 reaches the tx-hash handler, 1 the
 * from-address handler, and any other value the to-address handler.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

import com.zaldatix.wallet.moduleWallet.databinding.ActivityTokenHistoryBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TokenHistoryBindingFunctionAdapter implements Function1 {
    // Selects which handler of the activity this callback forwards to.
    public final int index;
    public final TokenHistoryActivity receiver;
    /**
     * Passed along with the activity on every call; both are fixed for the lifetime of the
     * instance.
     */
    public final ActivityTokenHistoryBinding binding;

    public TokenHistoryBindingFunctionAdapter(TokenHistoryActivity activity, ActivityTokenHistoryBinding binding, int index) {
        this.index = index;
        this.receiver = activity;
        this.binding = binding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                TokenHistoryActivity.onTxHashCopyClick(this.receiver, this.binding, (View) obj);
                return Unit.INSTANCE;
            case 1:
                TokenHistoryActivity.onFromAddressCopyClick(this.receiver, this.binding, (View) obj);
                return Unit.INSTANCE;
            default:
                TokenHistoryActivity.onToAddressCopyClick(this.receiver, this.binding, (View) obj);
                return Unit.INSTANCE;
        }
    }
}
