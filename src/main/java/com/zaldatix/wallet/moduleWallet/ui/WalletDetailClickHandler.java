/*
 * Maps five WalletDetailActivity buttons onto a single listener class: index 0 is the name, 1 the
 * name title, 2 the private key, 3 backup, and any other value remove. Each branch hands the
 * clicked view to the matching static handler and returns.
 */
package com.zaldatix.wallet.moduleWallet.ui;

import android.view.View;

public final class WalletDetailClickHandler implements View.OnClickListener {
    public final WalletDetailActivity activity;
    public final int index;

    public WalletDetailClickHandler(WalletDetailActivity walletDetailActivity, int i) {
        this.index = i;
        this.activity = walletDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        // Because remove is the default branch, an unexpected index calls onRemoveClick.
        switch (this.index) {
            case 0:
                WalletDetailActivity.onNameClick(this.activity, view);
                return;
            case 1:
                WalletDetailActivity.onNameTitleClick(this.activity, view);
                return;
            case 2:
                WalletDetailActivity.onPrivateKeyClick(this.activity, view);
                return;
            case 3:
                WalletDetailActivity.onBackupClick(this.activity, view);
                return;
            default:
                WalletDetailActivity.onRemoveClick(this.activity, view);
                return;
        }
    }
}
