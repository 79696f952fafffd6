/*
 * Adapts eight SwapActionActivity callbacks to Function1, with one instance per callback and its
 * own index. Index 0 receives a SwapChainRequestQuoteResult for the quote handler; indexes 1 to 6
 * and the default all receive a View for a click dispatcher. Every call returns Unit.INSTANCE, the
 * no-value result that Kotlin callers of Function1 expect.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

import com.zaldatix.chain.model.api.SwapChainRequestQuoteResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwapActionFunctionAdapter implements Function1 {
    // Selects which handler of the activity this callback forwards to.
    public final int index;
    public final SwapActionActivity receiver;

    public SwapActionFunctionAdapter(SwapActionActivity activity, int index) {
        this.index = index;
        this.receiver = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only case 0 casts to the quote type. A quote object sent to any other index throws
        // ClassCastException at the View cast, and a View sent to index 0 fails the same way.
        switch (this.index) {
            case 0:
                SwapActionActivity.onQuoteResult(this.receiver, (SwapChainRequestQuoteResult) obj);
                return Unit.INSTANCE;
            case 1:
                SwapActionActivity.dispatchUnitConversionClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            case 2:
                SwapActionActivity.dispatchBackClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            case 3:
                SwapActionActivity.dispatchFromTokenClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            case 4:
                SwapActionActivity.dispatchToTokenClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            case 5:
                SwapActionActivity.dispatchConfirmClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            case 6:
                SwapActionActivity.dispatchRefreshQuoteClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            default:
                // Reached by index 7 and by every value outside 0 to 6, such as 12 or -1.
                SwapActionActivity.dispatchRouteInfoClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
        }
    }
}
