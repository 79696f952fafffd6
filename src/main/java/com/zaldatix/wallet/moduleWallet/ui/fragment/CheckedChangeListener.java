/*
 * Handles check-state changes for two kinds of target held as Object. Index 0 forwards the change
 * to the backup caution fragment's accept handler. Any other index treats the target as a Chip and
 * passes the change on.
 */
package com.zaldatix.wallet.moduleWallet.ui.fragment;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.MaterialCheckable;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    /**
     * Cast separately in each branch, so it must be a BackupCautionFragment for index 0 and a Chip
     * for every other index.
     */
    public final Object target;

    public CheckedChangeListener(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.index;
        Object obj = this.target;
        switch (i) {
            case 0:
                BackupCautionFragment.onAcceptCheckedChange((BackupCautionFragment) obj, compoundButton, z);
                return;
            default: {
                // Forward the change to the chip's internal and external listeners
                Chip chip = (Chip) obj;
                MaterialCheckable.OnCheckedChangeListener internalListener = chip.j;
                // Each stored listener is null-checked so an unset one is skipped. j is called
                // first and receives the chip itself, while i receives the button passed into this
                // callback.
                if (internalListener != null) {
                    internalListener.onCheckedChanged(chip, z);
                }
                CompoundButton.OnCheckedChangeListener listener = chip.i;
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, z);
                }
                return;
            }
        }
    }
}
