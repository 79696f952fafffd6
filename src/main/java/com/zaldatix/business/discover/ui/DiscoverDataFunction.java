/*
 * Passes one value to a static DiscoverFragment handler chosen by case index. 0 binds sections, 1
 * binds banners, and any other value treats the argument as the clicked View for search. The
 * argument must match that case's type, since it is cast before the call.
 */
package com.zaldatix.business.discover.ui;

import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DiscoverDataFunction implements Function1<Object, Object> {
    // Selects which handler invoke() forwards to.
    public final int caseIndex;
    public final DiscoverFragment fragment;

    public DiscoverDataFunction(DiscoverFragment discoverFragment, int i) {
        this.caseIndex = i;
        this.fragment = discoverFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        if (i == 0) {
            DiscoverFragment.bindSections(this.fragment, (List) obj);
        } else if (i == 1) {
            DiscoverFragment.bindBanners(this.fragment, (List) obj);
        } else {
            DiscoverFragment.onSearchClick(this.fragment, (View) obj);
        }
        return Unit.INSTANCE;
    }
}
