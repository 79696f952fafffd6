/*
 * Adapts BaseQuickAdapter list clicks into static dispatch methods on DappListFragment: one for
 * taps on a whole item, one for taps on a child view inside it. One instance can be registered for
 * both kinds because it implements both listener interfaces. The adapter, view and position pass
 * through unchanged.
 */
package com.zaldatix.business.discover.ui;

import android.view.View;

import com.elronor.library.adapter.BaseQuickAdapter;
import com.elronor.library.adapter.listener.OnItemChildClickListener;
import com.elronor.library.adapter.listener.OnItemClickListener;

public final class DappListClickListener implements OnItemChildClickListener, OnItemClickListener {
    public final DappListFragment fragment;

    public DappListClickListener(DappListFragment dappListFragment) {
        this.fragment = dappListFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        DappListFragment.dispatchChildClick(this.fragment, baseQuickAdapter, view, i);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        DappListFragment.dispatchItemClick(this.fragment, baseQuickAdapter, view, i);
    }
}
