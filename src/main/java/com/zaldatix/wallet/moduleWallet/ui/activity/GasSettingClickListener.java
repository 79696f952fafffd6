/*
 * Routes a View click to one of three static GasSettingActivity handlers, which receive the
 * screen's view binding rather than an activity instance. Indexes 0 and 1 reach the two clear
 * handlers; any other index reaches the custom-toggle handler.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

import com.zaldatix.wallet.moduleWallet.databinding.ActivityGasSettingBinding;

public final class GasSettingClickListener implements View.OnClickListener {
    // Selects which handler of the activity this listener forwards to.
    public final int index;
    /**
     * Binding handed to each handler along with the clicked view; the listener keeps no activity
     * reference, only this binding.
     */
    public final ActivityGasSettingBinding binding;

    public GasSettingClickListener(ActivityGasSettingBinding binding, int index) {
        this.index = index;
        this.binding = binding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                GasSettingActivity.onGweiClearClick(this.binding, view);
                return;
            case 1:
                GasSettingActivity.onGasLimitClearClick(this.binding, view);
                return;
            default:
                GasSettingActivity.onCustomToggleClick(this.binding, view);
                return;
        }
    }
}
