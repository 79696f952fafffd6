/*
 * Supplies values on demand for the transaction history fragment. Index 0 builds its binding,
 * index 1 fetches its query config, and any other index gives its query key. Unlike the Function1
 * adapters, invoke returns the handler's own value.
 */
package com.zaldatix.wallet.moduleWallet.ui.fragment;

import kotlin.jvm.functions.Function0;

public final class BaseTransactionSupplier implements Function0 {
    public final int index;
    public final BaseTransactionFragment fragment;

    public BaseTransactionSupplier(BaseTransactionFragment baseTransactionFragment, int i) {
        this.index = i;
        this.fragment = baseTransactionFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return BaseTransactionFragment.createBinding(this.fragment);
            case 1:
                return BaseTransactionFragment.fetchQueryConfig(this.fragment);
            default:
                return BaseTransactionFragment.queryKeyFor(this.fragment);
        }
    }
}
