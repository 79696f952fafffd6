/*
 * Routes a one-argument callback to one of three static DiscoverSearchActivity handlers, chosen by
 * the case index set at construction. Indices 0 and 1 treat the argument as a clicked View for
 * clearing and going back. Any other index treats it as a search Result and hands it to
 * observeSearchResult. Each branch returns Unit.INSTANCE.
 */
package com.zaldatix.business.discover.ui.activity;

import android.view.View;

import com.braravel.http.livedata.wrapper.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DiscoverSearchFunction implements Function1<Object, Object> {
    // Selects which handler invoke() forwards to.
    public final int caseIndex;
    public final DiscoverSearchActivity activity;

    public DiscoverSearchFunction(DiscoverSearchActivity discoverSearchActivity, int i) {
        this.caseIndex = i;
        this.activity = discoverSearchActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        if (i == 0) {
            DiscoverSearchActivity.handleClearClick(this.activity, (View) obj);
            return Unit.INSTANCE;
        }
        if (i == 1) {
            DiscoverSearchActivity.handleBackClick(this.activity, (View) obj);
            return Unit.INSTANCE;
        }
        DiscoverSearchActivity.observeSearchResult(this.activity, (Result) obj);
        return Unit.INSTANCE;
    }
}
