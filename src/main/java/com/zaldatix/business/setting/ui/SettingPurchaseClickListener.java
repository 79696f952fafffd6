/*
 * Dispatches a click to static handlers that need no owning instance, so only the case index is
 * stored and the clicked view is the sole argument. Index 0 goes to SettingFragment.onFaqClick,
 * and 1 to 3 go to PurchaseTokenActivity's provider, network and token handlers. Any other value
 * goes to its payment handler.
 */
package com.zaldatix.business.setting.ui;

import android.view.View;

import com.zaldatix.wallet.moduleWallet.ui.activity.PurchaseTokenActivity;

public final class SettingPurchaseClickListener implements View.OnClickListener {
    // Selects which handler onClick() forwards to.
    public final int caseIndex;

    public SettingPurchaseClickListener(int i) {
        this.caseIndex = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                SettingFragment.onFaqClick(view);
                return;
            case 1:
                PurchaseTokenActivity.onProviderClick(view);
                return;
            case 2:
                PurchaseTokenActivity.onNetworkClick(view);
                return;
            case 3:
                PurchaseTokenActivity.onTokenClick(view);
                return;
            default:
                PurchaseTokenActivity.onPaymentClick(view);
                return;
        }
    }
}
