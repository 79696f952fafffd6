/*
 * Lets AddTokenActivity receive two unrelated events through one object. Child-view clicks in a
 * quick-adapter list are forwarded with the adapter, view and position. Activity results are cast
 * to ActivityResult and forwarded to forwardChainSelected.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.elronor.library.adapter.BaseQuickAdapter;
import com.elronor.library.adapter.listener.OnItemChildClickListener;

public final class AddTokenListener implements OnItemChildClickListener, ActivityResultCallback {
    final AddTokenActivity activity;

    public AddTokenListener(AddTokenActivity addTokenActivity) {
        this.activity = addTokenActivity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        AddTokenActivity.forwardTokenOperationClick(this.activity, baseQuickAdapter, view, i);
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The Object parameter comes from the raw ActivityResultCallback type; a launcher that
        // produces anything other than an ActivityResult throws here.
        AddTokenActivity.forwardChainSelected(this.activity, (ActivityResult) obj);
    }
}
