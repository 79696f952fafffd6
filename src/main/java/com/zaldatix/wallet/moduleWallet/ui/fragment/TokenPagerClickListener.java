/*
 * Sends clicks on the token pager screen to fragment handlers, each given the clicked View. Index
 * 0 goes to the add-token handler and any other index goes to the empty-view handler.
 */
package com.zaldatix.wallet.moduleWallet.ui.fragment;

import android.view.View;

public final class TokenPagerClickListener implements View.OnClickListener {
    public final int index;
    public final TokenPagerFragment fragment;

    public TokenPagerClickListener(TokenPagerFragment tokenPagerFragment, int i) {
        this.index = i;
        this.fragment = tokenPagerFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                TokenPagerFragment.onAddTokenClick(this.fragment, view);
                return;
            default:
                TokenPagerFragment.onEmptyViewClick(this.fragment, view);
                return;
        }
    }
}
