/*
 * Handles three SelectChainActivity buttons through one listener class, chosen by index: 0 calls
 * onBackClicked, 1 calls onClearSelectionClicked, and any other value calls onClearClicked, each
 * with the clicked view.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

public final class SelectChainClickHandler implements View.OnClickListener {
    public final SelectChainActivity activity;
    public final int index;

    public SelectChainClickHandler(SelectChainActivity selectChainActivity, int i) {
        this.index = i;
        this.activity = selectChainActivity;
    }

    @Override
    public final void onClick(View view) {
        // An unknown index is handled as a click on the clear button.
        switch (this.index) {
            case 0:
                SelectChainActivity.onBackClicked(this.activity, view);
                return;
            case 1:
                SelectChainActivity.onClearSelectionClicked(this.activity, view);
                return;
            default:
                SelectChainActivity.onClearClicked(this.activity, view);
                return;
        }
    }
}
