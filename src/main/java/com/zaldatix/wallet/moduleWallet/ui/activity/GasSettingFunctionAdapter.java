/*
 * Adapts four GasSettingActivity handlers to Function1. Indexes 0 to 2 pass a Pair to the gwei,
 * gas-limit and fee result handlers; any other index passes a Boolean to the custom-mode handler.
 * The receiver and index are fixed at construction, and each call returns Unit.INSTANCE.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GasSettingFunctionAdapter implements Function1 {
    // Selects which handler of the activity this callback forwards to.
    public final int index;
    public final GasSettingActivity receiver;

    public GasSettingFunctionAdapter(GasSettingActivity activity, int index) {
        this.index = index;
        this.receiver = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Example: index 2 given a Pair calls onFeeResult; index 3 given Boolean.TRUE calls
        // onCustomModeChanged; a Pair at index 3 throws ClassCastException.
        switch (this.index) {
            case 0:
                GasSettingActivity.onGweiResult(this.receiver, (Pair) obj);
                return Unit.INSTANCE;
            case 1:
                GasSettingActivity.onGasLimitResult(this.receiver, (Pair) obj);
                return Unit.INSTANCE;
            case 2:
                GasSettingActivity.onFeeResult(this.receiver, (Pair) obj);
                return Unit.INSTANCE;
            default:
                GasSettingActivity.onCustomModeChanged(this.receiver, (Boolean) obj);
                return Unit.INSTANCE;
        }
    }
}
