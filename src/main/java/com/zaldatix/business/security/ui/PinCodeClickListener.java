/*
 * Forwards a click on PinCodeActivity's controls to one of two static handlers, passing the
 * clicked view: case index 0 calls onBackClick, and any other index calls onDeleteClick.
 */
package com.zaldatix.business.security.ui;

import android.view.View;

public final class PinCodeClickListener implements View.OnClickListener {
    // Selects which handler onClick() forwards to.
    public final int caseIndex;
    public final PinCodeActivity activity;

    public PinCodeClickListener(PinCodeActivity pinCodeActivity, int i) {
        this.caseIndex = i;
        this.activity = pinCodeActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.caseIndex != 0) {
            PinCodeActivity.onDeleteClick(this.activity, view);
        } else {
            PinCodeActivity.onBackClick(this.activity, view);
        }
    }
}
