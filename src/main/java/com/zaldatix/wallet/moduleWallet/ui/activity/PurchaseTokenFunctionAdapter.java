/*
 * Adapts four PurchaseTokenActivity handlers to Function1. Index 0 and the default branch both
 * take a View, for the currency and token pickers; index 1 takes a Token and index 2 a BigDecimal
 * amount. Each call returns Unit.INSTANCE.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

import com.zaldatix.chain.model.Token;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PurchaseTokenFunctionAdapter implements Function1 {
    // Selects which handler of the activity this callback forwards to.
    public final int index;
    public final PurchaseTokenActivity receiver;

    public PurchaseTokenFunctionAdapter(PurchaseTokenActivity activity, int index) {
        this.index = index;
        this.receiver = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                PurchaseTokenActivity.forwardOpenCurrencySelect(this.receiver, (View) obj);
                return Unit.INSTANCE;
            case 1:
                PurchaseTokenActivity.forwardTokenChanged(this.receiver, (Token) obj);
                return Unit.INSTANCE;
            case 2:
                // The BigDecimal is forwarded exactly as received; no scale or rounding is applied
                // at this step.
                PurchaseTokenActivity.forwardAmountChanged(this.receiver, (BigDecimal) obj);
                return Unit.INSTANCE;
            default:
                PurchaseTokenActivity.forwardOpenTokenSelect(this.receiver, (View) obj);
                return Unit.INSTANCE;
        }
    }
}
