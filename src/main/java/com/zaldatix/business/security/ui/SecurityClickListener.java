/*
 * Forwards a click on SecurityActivity's rows to a static handler chosen by case index, with the
 * clicked view passed through: 0 calls onBiometricClick and any other value calls
 * onChangePinClick.
 */
package com.zaldatix.business.security.ui;

import android.view.View;

public final class SecurityClickListener implements View.OnClickListener {
    // Selects which handler onClick() forwards to.
    public final int caseIndex;
    public final SecurityActivity activity;

    public SecurityClickListener(SecurityActivity securityActivity, int i) {
        this.caseIndex = i;
        this.activity = securityActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.caseIndex != 0) {
            SecurityActivity.onChangePinClick(this.activity, view);
        } else {
            SecurityActivity.onBiometricClick(this.activity, view);
        }
    }
}
