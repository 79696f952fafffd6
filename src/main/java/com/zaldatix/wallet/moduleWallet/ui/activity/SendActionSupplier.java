/*
 * Supplies SendActionActivity objects through Kotlin's Function0: index 0 returns the result of
 * inflateBinding and any other index returns the result of createHistoryAdapter, each produced
 * anew on every invoke.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import kotlin.jvm.functions.Function0;

public final class SendActionSupplier implements Function0 {
    public final SendActionActivity activity;
    public final int index;

    public SendActionSupplier(SendActionActivity sendActionActivity, int i) {
        this.index = i;
        this.activity = sendActionActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return SendActionActivity.inflateBinding(this.activity);
            default:
                return SendActionActivity.createHistoryAdapter(this.activity);
        }
    }
}
