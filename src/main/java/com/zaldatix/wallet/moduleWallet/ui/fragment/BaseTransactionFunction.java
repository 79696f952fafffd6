/*
 * Lets the transaction history fragment observe three streams through one Function1 type. Index 0
 * gets a wallet name, index 1 gets a chain name, and any other index gets a TransactionsState from
 * TransactionHistoryViewModel.
 */
package com.zaldatix.wallet.moduleWallet.ui.fragment;

import com.zaldatix.wallet.moduleWallet.viewmodel.TransactionHistoryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BaseTransactionFunction implements Function1 {
    public final int index;
    public final BaseTransactionFragment fragment;

    public BaseTransactionFunction(BaseTransactionFragment baseTransactionFragment, int i) {
        this.index = i;
        this.fragment = baseTransactionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // Each branch casts the argument to what its handler takes and then returns Unit,
                // so the index must match the stream being observed.
                BaseTransactionFragment.onWalletNameChanged(this.fragment, (String) obj);
                return Unit.INSTANCE;
            case 1:
                BaseTransactionFragment.onChainNameChanged(this.fragment, (String) obj);
                return Unit.INSTANCE;
            default:
                BaseTransactionFragment.onTransactionsState(this.fragment, (TransactionHistoryViewModel.TransactionsState) obj);
                return Unit.INSTANCE;
        }
    }
}
