/*
 * Sends a click on one of ThemeModeActivity's options to a static handler chosen by case index: 0
 * to onFollowClick, 1 to onDarkClick, and any other value to onLightClick.
 */
package com.zaldatix.business.security.ui;

import android.view.View;

public final class ThemeModeClickListener implements View.OnClickListener {
    // Selects which handler onClick() forwards to.
    public final int caseIndex;
    public final ThemeModeActivity activity;

    public ThemeModeClickListener(ThemeModeActivity themeModeActivity, int i) {
        this.caseIndex = i;
        this.activity = themeModeActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseIndex;
        if (i == 0) {
            ThemeModeActivity.onFollowClick(this.activity, view);
        } else if (i != 1) {
            ThemeModeActivity.onLightClick(this.activity, view);
        } else {
            ThemeModeActivity.onDarkClick(this.activity, view);
        }
    }
}
