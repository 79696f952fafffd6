/*
 * Implements both the item-click and the item-child-click listeners of the list adapter library
 * for TokenDetailActivity. It forwards the adapter, the clicked view and the position unchanged to
 * the history item and history child click handlers, so one instance can be registered for both
 * events.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

import com.elronor.library.adapter.BaseQuickAdapter;
import com.elronor.library.adapter.listener.OnItemChildClickListener;
import com.elronor.library.adapter.listener.OnItemClickListener;

public final class TokenDetailItemListener implements OnItemClickListener, OnItemChildClickListener {
    /**
     * Unlike the index-based adapters, this listener has no index: each interface method maps to
     * exactly one handler.
     */
    public final TokenDetailActivity receiver;

    public TokenDetailItemListener(TokenDetailActivity activity) {
        this.receiver = activity;
    }

    @Override // com.elronor.library.adapter.listener.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        TokenDetailActivity.onHistoryChildClick(this.receiver, baseQuickAdapter, view, i);
    }

    @Override // com.elronor.library.adapter.listener.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        TokenDetailActivity.onHistoryItemClick(this.receiver, baseQuickAdapter, view, i);
    }
}
