/*
 * Routes eight QuotesActivity events through Kotlin's Function1, keyed by the constructor index.
 * Clicks on the back button and the 1d, 7d, 1m, 1y and 3y interval buttons arrive as a View. Index
 * 1 and the default instead deliver a Result, to quotesResultBridge and kLineResultBridge.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

import com.braravel.http.livedata.wrapper.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QuotesCallback implements Function1 {
    public final QuotesActivity activity;
    public final int index;

    public QuotesCallback(QuotesActivity quotesActivity, int i) {
        this.index = i;
        this.activity = quotesActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The interval buttons take one index each, 2 through 6. The default, not index 7 alone,
        // receives k-line results, so any index above 6 goes there and must be given a Result, or
        // the cast throws.
        switch (this.index) {
            case 0:
                QuotesActivity.clickBack(this.activity, (View) obj);
                return Unit.INSTANCE;
            case 1:
                QuotesActivity.quotesResultBridge(this.activity, (Result) obj);
                return Unit.INSTANCE;
            case 2:
                QuotesActivity.selectInterval1dBridge(this.activity, (View) obj);
                return Unit.INSTANCE;
            case 3:
                QuotesActivity.selectInterval7dBridge(this.activity, (View) obj);
                return Unit.INSTANCE;
            case 4:
                QuotesActivity.selectInterval1mBridge(this.activity, (View) obj);
                return Unit.INSTANCE;
            case 5:
                QuotesActivity.selectInterval1yBridge(this.activity, (View) obj);
                return Unit.INSTANCE;
            case 6:
                QuotesActivity.selectInterval3yBridge(this.activity, (View) obj);
                return Unit.INSTANCE;
            default:
                QuotesActivity.kLineResultBridge(this.activity, (Result) obj);
                return Unit.INSTANCE;
        }
    }
}
