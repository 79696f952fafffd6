/*
 * Feeds a changed value into SettingFragment through one of three static handlers picked by case
 * index. 0 takes an Integer for the language, 1 a String for the currency, and any other index a
 * Boolean for the unread-notification state. invoke returns Unit.INSTANCE.
 */
package com.zaldatix.business.setting.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingValueFunction implements Function1<Object, Object> {
    // Selects which handler invoke() forwards to.
    public final int caseIndex;
    public final SettingFragment fragment;

    public SettingValueFunction(SettingFragment settingFragment, int i) {
        this.caseIndex = i;
        this.fragment = settingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        if (i == 0) {
            SettingFragment.onLanguageChanged(this.fragment, (Integer) obj);
            return Unit.INSTANCE;
        }
        if (i == 1) {
            SettingFragment.onCurrencyChanged(this.fragment, (String) obj);
            return Unit.INSTANCE;
        }
        // The Boolean is unboxed here, so a null argument throws NullPointerException on this
        // branch alone.
        SettingFragment.onUnreadNotifyChanged(this.fragment, ((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
