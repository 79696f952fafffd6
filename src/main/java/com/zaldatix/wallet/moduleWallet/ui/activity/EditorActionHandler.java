/*
 * Routes keyboard editor actions from text fields in five activities to static handlers, using the
 * index to pick both the activity cast and the handler. The handler's boolean is returned
 * unchanged. Under TextView.OnEditorActionListener, true tells the framework that the action was
 * consumed.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.braravel.base.BaseActivity;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final BaseActivity activity;
    public final int index;

    public EditorActionHandler(BaseActivity baseActivity, int i) {
        this.index = i;
        this.activity = baseActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // The stored activity must be of the class named in its branch, or the cast throws
        // ClassCastException. The action id and the KeyEvent, which Android may pass as null, go
        // through untouched.
        switch (this.index) {
            case 0:
                return AddTokenActivity.forwardEditorAction((AddTokenActivity) this.activity, textView, i, keyEvent);
            case 1:
                return CopyAddressActivity.onEditorAction((CopyAddressActivity) this.activity, textView, i, keyEvent);
            case 2:
                return SelectChainActivity.onEditorAction((SelectChainActivity) this.activity, textView, i, keyEvent);
            case 3:
                return SendActionActivity.onEditorAction((SendActionActivity) this.activity, textView, i, keyEvent);
            default:
                return TokenSelectActivity.onEditorAction((TokenSelectActivity) this.activity, textView, i, keyEvent);
        }
    }
}
