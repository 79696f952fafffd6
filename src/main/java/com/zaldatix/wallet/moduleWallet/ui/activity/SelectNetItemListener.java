/*
 * Receives both whole-row clicks and child-view clicks from a SelectNetActivity quick-adapter
 * list. It forwards each one, with the adapter, view and position, to a static handler on the
 * activity.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

import com.elronor.library.adapter.BaseQuickAdapter;
import com.elronor.library.adapter.listener.OnItemChildClickListener;
import com.elronor.library.adapter.listener.OnItemClickListener;

public final class SelectNetItemListener implements OnItemChildClickListener, OnItemClickListener {
    final SelectNetActivity activity;

    public SelectNetItemListener(SelectNetActivity selectNetActivity) {
        this.activity = selectNetActivity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Child-view clicks are passed to onNetItemClick.
        SelectNetActivity.onNetItemClick(this.activity, baseQuickAdapter, view, i);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Whole-row clicks are passed to onNetChildClick.
        SelectNetActivity.onNetChildClick(this.activity, baseQuickAdapter, view, i);
    }
}
