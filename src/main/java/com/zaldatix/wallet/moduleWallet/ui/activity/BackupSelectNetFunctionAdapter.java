/*
 * Serves as a Function1 for two different activities. Index 0 treats the receiver as a
 * BackupActivity and calls its back handler; any other index treats it as a SelectNetActivity and
 * calls its close handler.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

import com.braravel.base.BaseBindActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackupSelectNetFunctionAdapter implements Function1 {
    // Selects which activity handler this callback forwards to.
    public final int index;
    /**
     * Typed as the shared base class so either activity fits. The receiver must be a
     * BackupActivity when index is 0 and a SelectNetActivity otherwise, or the cast in invoke
     * throws ClassCastException.
     */
    public final BaseBindActivity receiver;

    public BackupSelectNetFunctionAdapter(BaseBindActivity activity, int index) {
        this.index = index;
        this.receiver = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                BackupActivity.onBackClick((BackupActivity) this.receiver, (View) obj);
                return Unit.INSTANCE;
            default:
                SelectNetActivity.onCloseClick((SelectNetActivity) this.receiver, (View) obj);
                return Unit.INSTANCE;
        }
    }
}
