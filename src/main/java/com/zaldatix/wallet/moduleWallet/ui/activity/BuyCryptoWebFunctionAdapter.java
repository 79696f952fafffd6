/*
 * Wraps three BuyCryptoWebActivity handlers as one Function1. Indexes 0 and 1 pass a View to the
 * back and close handlers, and any other index passes a BuyCryptoWebEffect to handleEffect; every
 * call returns Unit.INSTANCE.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

import com.zaldatix.wallet.moduleWallet.viewmodel.BuyCryptoWebEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BuyCryptoWebFunctionAdapter implements Function1 {
    // Selects which handler of the activity this callback forwards to.
    public final int index;
    public final BuyCryptoWebActivity receiver;

    public BuyCryptoWebFunctionAdapter(BuyCryptoWebActivity activity, int index) {
        this.index = index;
        this.receiver = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                BuyCryptoWebActivity.onBackClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            case 1:
                BuyCryptoWebActivity.onCloseClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            default:
                // Effect objects arrive here, so the effect callback must use an index other than
                // 0 or 1; a View sent to this branch fails the cast.
                BuyCryptoWebActivity.handleEffect(this.receiver, (BuyCryptoWebEffect) obj);
                return Unit.INSTANCE;
        }
    }
}
