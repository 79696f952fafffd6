/*
 * Maps clicks on BiometricAuthGuideActivity's controls to its static handlers by case index: 0 to
 * onBackClicked, 1 to onEnableClicked, and any other value to onNotNowClicked.
 */
package com.zaldatix.business.security.ui;

import android.view.View;

public final class BiometricAuthGuideClickListener
        implements View.OnClickListener {
    // Selects which handler onClick() forwards to.
    public final int caseIndex;
    public final BiometricAuthGuideActivity activity;

    public BiometricAuthGuideClickListener(BiometricAuthGuideActivity biometricAuthGuideActivity, int i) {
        this.caseIndex = i;
        this.activity = biometricAuthGuideActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseIndex;
        if (i == 0) {
            BiometricAuthGuideActivity.onBackClicked(this.activity, view);
        } else if (i != 1) {
            BiometricAuthGuideActivity.onNotNowClicked(this.activity, view);
        } else {
            BiometricAuthGuideActivity.onEnableClicked(this.activity, view);
        }
    }
}
