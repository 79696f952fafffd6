/*
 * Fans out clicks on SettingFragment's rows to eight static handlers, one per case index: 0
 * notifications, 1 about, 2 wallet, 3 transactions, 4 language, 5 currency, 6 security, and every
 * other value privacy. Each instance is tied to one fragment and one index. A row's listener must
 * be built with the index of the handler it needs, since a wrong index quietly runs another row's
 * action.
 */
package com.zaldatix.business.setting.ui;

import android.view.View;

public final class SettingClickListener implements View.OnClickListener {
    // Selects which handler onClick() forwards to.
    public final int caseIndex;
    public final SettingFragment fragment;

    public SettingClickListener(SettingFragment settingFragment, int i) {
        this.caseIndex = i;
        this.fragment = settingFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                SettingFragment.onNotificationClick(this.fragment, view);
                return;
            case 1:
                SettingFragment.onAboutClick(this.fragment, view);
                return;
            case 2:
                SettingFragment.onWalletClick(this.fragment, view);
                return;
            case 3:
                SettingFragment.onTransactionClick(this.fragment, view);
                return;
            case 4:
                SettingFragment.onLanguageClick(this.fragment, view);
                return;
            case 5:
                SettingFragment.onCurrencyClick(this.fragment, view);
                return;
            case 6:
                SettingFragment.onSecurityClick(this.fragment, view);
                return;
            // Indices above 6 and negative ones all run the privacy handler.
            default:
                SettingFragment.onPrivacyClick(this.fragment, view);
                return;
        }
    }
}
