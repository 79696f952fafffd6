/*
 * Adapts backup-setup fragment handlers into a Kotlin one-argument function taking a View, so they
 * can be passed where a click lambda is expected. Index 0 calls the backup-setup handler and any
 * other index calls the skip handler. Unit is returned because the caller expects no value.
 */
package com.zaldatix.wallet.moduleWallet.ui.fragment;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackupSetupFunction implements Function1 {
    public final int index;
    public final BackupSetupFragment fragment;

    public BackupSetupFunction(BackupSetupFragment backupSetupFragment, int i) {
        this.index = i;
        this.fragment = backupSetupFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        switch (this.index) {
            case 0:
                BackupSetupFragment.onBackupSetupClick(this.fragment, view);
                return Unit.INSTANCE;
            default:
                BackupSetupFragment.onSkipClick(this.fragment, view);
                return Unit.INSTANCE;
        }
    }
}
