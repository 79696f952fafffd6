/*
 * Routes a click from a popup menu to one of four static DappContainerActivity handlers, picked by
 * the case index given at construction. Each handler gets the activity and the PopupWindow this
 * instance was built with, so it can act on both. The argument is cast to View before the call,
 * and invoke returns Unit.INSTANCE.
 */
package com.zaldatix.business.discover.ui;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DappContainerPopupFunction implements Function1<Object, Object> {
    // Selects which handler invoke() forwards to.
    public final int caseIndex;
    public final DappContainerActivity activity;
    public final PopupWindow popupWindow;

    public DappContainerPopupFunction(DappContainerActivity dappContainerActivity, PopupWindow popupWindow2, int i) {
        this.caseIndex = i;
        this.activity = dappContainerActivity;
        this.popupWindow = popupWindow2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        switch (i) {
            case 0: DappContainerActivity.goBackFromMenuStatic(this.activity, this.popupWindow, (View) obj); break;
            case 1: DappContainerActivity.goForwardFromMenuStatic(this.activity, this.popupWindow, (View) obj); break;
            case 2: DappContainerActivity.reloadFromMenuStatic(this.activity, this.popupWindow, (View) obj); break;
            // Indices other than 0, 1 and 2 all fall through to sharing.
            default: DappContainerActivity.shareDappStatic(this.activity, this.popupWindow, (View) obj);
        }
        return Unit.INSTANCE;
    }
}
