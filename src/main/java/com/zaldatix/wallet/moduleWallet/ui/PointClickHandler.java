/*
 * One click listener class serves two PointActivity buttons, told apart by the index given at
 * construction: 0 calls onBackClick and every other value calls onQaClick, each receiving the
 * clicked view.
 */
package com.zaldatix.wallet.moduleWallet.ui;

import android.view.View;

public final class PointClickHandler implements View.OnClickListener {
    public final PointActivity activity;
    public final int index;

    public PointClickHandler(PointActivity pointActivity, int i) {
        this.index = i;
        this.activity = pointActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                PointActivity.onBackClick(this.activity, view);
                return;
            default:
                PointActivity.onQaClick(this.activity, view);
                return;
        }
    }
}
