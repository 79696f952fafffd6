/*
 * Routes a View click to PurchaseTokenActivity: index 0 forwards to the order-history handler, and
 * any other index forwards to the buy handler.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

public final class PurchaseTokenClickListener implements View.OnClickListener {
    // Selects which handler of the activity this listener forwards to.
    public final int index;
    /**
     * Activity given to the forwarding method as its first argument; set once in the constructor.
     */
    public final PurchaseTokenActivity receiver;

    public PurchaseTokenClickListener(PurchaseTokenActivity activity, int index) {
        this.index = index;
        this.receiver = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                PurchaseTokenActivity.forwardOpenOrderHistory(this.receiver, view);
                return;
            default:
                PurchaseTokenActivity.forwardBuyClick(this.receiver, view);
                return;
        }
    }
}
