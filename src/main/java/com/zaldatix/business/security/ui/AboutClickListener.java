/*
 * Turns a view click into a call on one of three static AboutActivity handlers chosen by case
 * index. 0 goes to onUserAgreementClicked, 1 to onPrivacyPolicyClicked, and any other value to
 * onCheckUpdateClicked, with the clicked view passed along.
 */
package com.zaldatix.business.security.ui;

import android.view.View;

public final class AboutClickListener implements View.OnClickListener {
    // Selects which handler onClick() forwards to.
    public final int caseIndex;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity aboutActivity, int i) {
        this.caseIndex = i;
        this.activity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseIndex;
        if (i == 0) {
            AboutActivity.onUserAgreementClicked(this.activity, view);
        } else if (i != 1) {
            AboutActivity.onCheckUpdateClicked(this.activity, view);
        } else {
            AboutActivity.onPrivacyPolicyClicked(this.activity, view);
        }
    }
}
