/*
 * Routes three kinds of values from the backup verification screen to their fragment handlers
 * through one Function1 type. Index 0 takes a ConfirmMnemonicEffect, index 1 takes a Result from
 * background work, and any other index takes a clicked View.
 */
package com.zaldatix.wallet.moduleWallet.ui.fragment;

import android.view.View;

import com.zaldatix.wallet.moduleWallet.viewmodel.ConfirmMnemonicEffect;
import com.braravel.http.livedata.wrapper.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackupVerifyFunction implements Function1 {
    public final int index;
    public final BackupVerifyFragment fragment;

    public BackupVerifyFunction(BackupVerifyFragment backupVerifyFragment, int i) {
        this.index = i;
        this.fragment = backupVerifyFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // The argument is cast to the type the chosen branch expects, so pairing an index
                // with a different kind of value throws ClassCastException.
                BackupVerifyFragment.onEffectChanged(this.fragment, (ConfirmMnemonicEffect) obj);
                return Unit.INSTANCE;
            case 1:
                BackupVerifyFragment.onWorkResult(this.fragment, (Result) obj);
                return Unit.INSTANCE;
            default:
                BackupVerifyFragment.onConfirmClick(this.fragment, (View) obj);
                return Unit.INSTANCE;
        }
    }
}
