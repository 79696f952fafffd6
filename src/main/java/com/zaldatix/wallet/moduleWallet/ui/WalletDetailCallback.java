/*
 * Turns five WalletDetailActivity static result handlers into Kotlin single-argument callbacks,
 * one per index, so each can be registered where a Function1 is required. The constructor index
 * fixes the target for the instance's lifetime, and invoke casts the argument to the type that
 * target takes before returning Unit.
 */
package com.zaldatix.wallet.moduleWallet.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WalletDetailCallback implements Function1 {
    public final WalletDetailActivity activity;
    public final int index;

    public WalletDetailCallback(WalletDetailActivity walletDetailActivity, int i) {
        this.index = i;
        this.activity = walletDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                WalletDetailActivity.onDeleteSucceed(this.activity, (String) obj);
                return Unit.INSTANCE;
            case 1:
                // Unboxing means a null Boolean throws NullPointerException here; the same holds
                // for index 2.
                WalletDetailActivity.onBackupStatusChanged(this.activity, ((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 2:
                WalletDetailActivity.onDeleteFinished(this.activity, ((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 3:
                WalletDetailActivity.onDeleteError(this.activity, (String) obj);
                return Unit.INSTANCE;
            default:
                WalletDetailActivity.onRenameResult(this.activity, (String) obj);
                return Unit.INSTANCE;
        }
    }
}
