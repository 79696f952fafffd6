/*
 * Sends a click on the upgrade dialog to one of UpgradeDialog's two static handlers, chosen by the
 * index given at construction, so one listener type serves both the not-now and the upgrade
 * button.
 */
package com.zaldatix.business.setting.ui;

import android.view.View;

public final class UpgradeDialogClickListener implements View.OnClickListener {
    // 0 is "not now"; any other value starts the upgrade.
    public final int caseIndex;
    public final UpgradeDialog dialog;

    public UpgradeDialogClickListener(UpgradeDialog upgradeDialog, int i) {
        this.caseIndex = i;
        this.dialog = upgradeDialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.caseIndex == 0) {
            UpgradeDialog.onNotNowClick(this.dialog, view);
        } else {
            UpgradeDialog.onUpgradeClick(this.dialog, view);
        }
    }
}
