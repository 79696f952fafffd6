/*
 * Adapts four WalletSetupActivity callbacks to Function1. Indexes 0 to 2 take a View for the back,
 * create-wallet and import-wallet clicks, and any other index takes a wrapper Result for the setup
 * outcome. Each call returns Unit.INSTANCE.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

import com.braravel.http.livedata.wrapper.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WalletSetupFunctionAdapter implements Function1 {
    // Selects which handler of the activity this callback forwards to.
    public final int index;
    public final WalletSetupActivity receiver;

    public WalletSetupFunctionAdapter(WalletSetupActivity activity, int index) {
        this.index = index;
        this.receiver = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                WalletSetupActivity.onBackClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            case 1:
                WalletSetupActivity.onCreateWalletClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            case 2:
                WalletSetupActivity.onImportWalletClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            default:
                // Default branch: index 3, or any value outside 0 to 2, casts the argument to the
                // http.livedata Result type; a View here throws ClassCastException.
                WalletSetupActivity.onSetupResult(this.receiver, (Result) obj);
                return Unit.INSTANCE;
        }
    }
}
