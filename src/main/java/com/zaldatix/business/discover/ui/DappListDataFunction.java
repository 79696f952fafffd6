/*
 * Delivers a list to DappListFragment through one of two static binders, picked by the case index
 * set at construction: 0 binds the recent list and any other value binds favorites. The argument
 * is cast to a raw List unchecked, and invoke returns Unit.INSTANCE.
 */
package com.zaldatix.business.discover.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DappListDataFunction implements Function1<Object, Object> {
    // Selects which handler invoke() forwards to.
    public final int caseIndex;
    public final DappListFragment fragment;

    public DappListDataFunction(DappListFragment dappListFragment, int i) {
        this.caseIndex = i;
        this.fragment = dappListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        if (i != 0) {
            DappListFragment.bindFavorites(this.fragment, (List) obj);
        } else {
            DappListFragment.bindRecent(this.fragment, (List) obj);
        }
        return Unit.INSTANCE;
    }
}
