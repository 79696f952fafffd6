/*
 * Supplies an object for DiscoverFragment on request: case index 0 returns the fragment's view
 * model from provideViewModel, and any other index returns its adapter from provideAdapter. invoke
 * keeps no result itself, so each call delegates anew.
 */
package com.zaldatix.business.discover.ui;

import kotlin.jvm.functions.Function0;

public final class DiscoverSupplierFunction implements Function0<Object> {
    // Selects which provider invoke() forwards to.
    public final int caseIndex;
    public final DiscoverFragment fragment;

    public DiscoverSupplierFunction(DiscoverFragment discoverFragment, int i) {
        this.caseIndex = i;
        this.fragment = discoverFragment;
    }

    @Override
    public final Object invoke() {
        if (this.caseIndex != 0) {
            return DiscoverFragment.provideAdapter(this.fragment);
        }
        return DiscoverFragment.provideViewModel(this.fragment);
    }
}
