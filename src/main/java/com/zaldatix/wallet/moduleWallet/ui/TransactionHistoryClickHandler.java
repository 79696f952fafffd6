/*
 * Serves three TransactionHistoryActivity click targets from one listener class: index 0 routes to
 * handleScanClick, 1 to handleWalletFilterClick, and any other value to handleChainFilterClick,
 * passing the clicked view through unchanged.
 */
package com.zaldatix.wallet.moduleWallet.ui;

import android.view.View;

public final class TransactionHistoryClickHandler implements View.OnClickListener {
    public final TransactionHistoryActivity activity;
    public final int index;

    public TransactionHistoryClickHandler(TransactionHistoryActivity transactionHistoryActivity, int i) {
        this.index = i;
        this.activity = transactionHistoryActivity;
    }

    @Override
    public final void onClick(View view) {
        // Indexes above 2 or below 0 fall into the default chain-filter branch rather than
        // failing.
        switch (this.index) {
            case 0:
                TransactionHistoryActivity.handleScanClick(this.activity, view);
                return;
            case 1:
                TransactionHistoryActivity.handleWalletFilterClick(this.activity, view);
                return;
            default:
                TransactionHistoryActivity.handleChainFilterClick(this.activity, view);
                return;
        }
    }
}
