/*
 * Binds the fee-shortfall dialog layout to typed references for its ConstraintLayout root and
 * eleven children. inflate builds the root from the layout, optionally attaches it to a parent,
 * and passes it to bind. bind looks up the children by id inside a labeled block and returns a
 * binding when all are found. When one is missing, it leaves the block and throws.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

/**
 * 转账：手续费不足时的提示弹窗视图绑定
 */
public final class DialogSendFeeShortfallBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final AppCompatTextView tvBalance;
    @NonNull
    public final AppCompatTextView tvBalanceTitle;
    @NonNull
    public final AppCompatTextView tvBuy;
    @NonNull
    public final AppCompatTextView tvFastConvert;
    @NonNull
    public final AppCompatTextView tvFeeShortfallHint;
    @NonNull
    public final AppCompatTextView tvNetwork;
    @NonNull
    public final AppCompatTextView tvNetworkTitle;
    @NonNull
    public final AppCompatTextView tvTitle;
    /**
     * Typed as AppCompatTextView, while vFeeBg below is a plain View. bind assigns the lookup
     * result to this type, so a non-text view under this id throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView vBgMargin;
    /**
     * Declared as View, so any view type under this id is accepted, and callers get only View
     * methods unless they cast.
     */
    @NonNull
    public final View vFeeBg;

    /**
     * Private, so instances come only from bind. Most parameters share the AppCompatTextView type,
     * so bind's argument order must match them; a swap would still compile.
     */
    private DialogSendFeeShortfallBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatTextView tvBalance,
            @NonNull AppCompatTextView tvBalanceTitle,
            @NonNull AppCompatTextView tvBuy,
            @NonNull AppCompatTextView tvFastConvert,
            @NonNull AppCompatTextView tvFeeShortfallHint,
            @NonNull AppCompatTextView tvNetwork,
            @NonNull AppCompatTextView tvNetworkTitle,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView vBgMargin,
            @NonNull View vFeeBg
    ) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvBalance = tvBalance;
        this.tvBalanceTitle = tvBalanceTitle;
        this.tvBuy = tvBuy;
        this.tvFastConvert = tvFastConvert;
        this.tvFeeShortfallHint = tvFeeShortfallHint;
        this.tvNetwork = tvNetwork;
        this.tvNetworkTitle = tvNetworkTitle;
        this.tvTitle = tvTitle;
        this.vBgMargin = vBgMargin;
        this.vFeeBg = vFeeBg;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root as ConstraintLayout rather than the View declared by ViewBinding.
        return rootView;
    }

    @NonNull
    public static DialogSendFeeShortfallBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is built without parent layout params and
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSendFeeShortfallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the parent only supplies layout params. The explicit
        // addView below attaches the root when asked, and throws NullPointerException if
        // attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.dialog_send_fee_shortfall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSendFeeShortfallBinding bind(@NonNull View view) {
        // Declared outside the block so its last value survives a break and can be named in the
        // exception.
        int id;
        // Leaves the block with the id of the first missing child view
        missingView:
        {
            id = R.id.iv_close;
            // findChildViewById is generic, so the assignment to the typed local performs the
            // cast. A view of another type under this id throws ClassCastException instead of
            // triggering the break.
            AppCompatImageView ivClose = ViewBindings.findChildViewById(view, id);
            if (ivClose == null) {
                break missingView;
            }
            id = R.id.tvBalance;
            AppCompatTextView tvBalance = ViewBindings.findChildViewById(view, id);
            if (tvBalance == null) {
                break missingView;
            }
            id = R.id.tvBalanceTitle;
            AppCompatTextView tvBalanceTitle = ViewBindings.findChildViewById(view, id);
            if (tvBalanceTitle == null) {
                break missingView;
            }
            id = R.id.tvBuy;
            AppCompatTextView tvBuy = ViewBindings.findChildViewById(view, id);
            if (tvBuy == null) {
                break missingView;
            }
            id = R.id.tvFastConvert;
            AppCompatTextView tvFastConvert = ViewBindings.findChildViewById(view, id);
            if (tvFastConvert == null) {
                break missingView;
            }
            id = R.id.tvFeeShortfallHint;
            AppCompatTextView tvFeeShortfallHint = ViewBindings.findChildViewById(view, id);
            if (tvFeeShortfallHint == null) {
                break missingView;
            }
            // Example: if only tvNetwork is missing, the six lookups above succeed and id becomes
            // R.id.tvNetwork. The break then skips tvNetworkTitle through vFeeBg and the return,
            // so the message names tvNetwork.
            id = R.id.tvNetwork;
            AppCompatTextView tvNetwork = ViewBindings.findChildViewById(view, id);
            if (tvNetwork == null) {
                break missingView;
            }
            id = R.id.tvNetworkTitle;
            AppCompatTextView tvNetworkTitle = ViewBindings.findChildViewById(view, id);
            if (tvNetworkTitle == null) {
                break missingView;
            }
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingView;
            }
            id = R.id.vBgMargin;
            AppCompatTextView vBgMargin = ViewBindings.findChildViewById(view, id);
            if (vBgMargin == null) {
                break missingView;
            }
            id = R.id.vFeeBg;
            View vFeeBg = ViewBindings.findChildViewById(view, id);
            if (vFeeBg == null) {
                break missingView;
            }

            // Casts the root: a layout whose top view is not a ConstraintLayout throws
            // ClassCastException here, after all eleven lookups have succeeded.
            return new DialogSendFeeShortfallBinding(
                    (ConstraintLayout) view,
                    ivClose,
                    tvBalance,
                    tvBalanceTitle,
                    tvBuy,
                    tvFastConvert,
                    tvFeeShortfallHint,
                    tvNetwork,
                    tvNetworkTitle,
                    tvTitle,
                    vBgMargin,
                    vFeeBg
            );
        }
        // Reached only through a break, since the block otherwise returns. getResourceName turns
        // the failed id into package:type/entry text for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
