package com.zaldatix.business.setting.ui;

import android.view.View;

import com.zaldatix.business.setting.vm.SettingViewModel;

public final class LanguageSelectClickListener implements View.OnClickListener {
    // Selects which language value onClick() stores.
    public final int caseIndex;
    public final LanguageSelectDialog dialog;

    public LanguageSelectClickListener(LanguageSelectDialog languageSelectDialog, int i) {
        this.caseIndex = i;
        this.dialog = languageSelectDialog;
    }

    @Override
    public final void onClick(View view) {
        // Each stored value has two indices. 0 and 1 (English) store 1, 2 and 3 (simplified
        // Chinese) store 0, and anything else (traditional Chinese) stores 2: the order of
        // LocaleUtils.getLanguageDisplayNames. Observers receive the stored integer, not the index.
        switch (this.caseIndex) {
            case 0:
            case 1:
                LanguageSelectDialog.Companion companion = LanguageSelectDialog.Companion;
                ((SettingViewModel) this.dialog.viewModel.getValue()).getLanguageLiveData().setValue(1);
                this.dialog.dismiss();
                return;
            case 2:
            case 3:
                LanguageSelectDialog.Companion companion2 = LanguageSelectDialog.Companion;
                ((SettingViewModel) this.dialog.viewModel.getValue()).getLanguageLiveData().setValue(0);
                this.dialog.dismiss();
                return;
            default:
                LanguageSelectDialog.Companion companion3 = LanguageSelectDialog.Companion;
                ((SettingViewModel) this.dialog.viewModel.getValue()).getLanguageLiveData().setValue(2);
                this.dialog.dismiss();
                return;
        }
    }
}
