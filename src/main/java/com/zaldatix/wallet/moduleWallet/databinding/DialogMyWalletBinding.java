/*
 * Binds the wallet dialog layout to typed references for its root and four children. inflate
 * builds the root and optionally attaches it to a parent. Both paths then go through bind, which
 * looks up each child by id and either returns the binding or throws, naming the first child it
 * could not find.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;
import com.google.android.material.button.MaterialButton;
import com.hjq.shape.layout.ShapeConstraintLayout;

/**
 * All public fields are final and non-null once bind returns, because bind throws before
 * construction if any lookup fails.
 */
public final class DialogMyWalletBinding implements ViewBinding {

    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvWalletTitle;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialButton btnWalletAction;

    private DialogMyWalletBinding(
            @NonNull ShapeConstraintLayout rootView,
            @NonNull MaterialButton btnWalletAction,
            @NonNull AppCompatImageView ivClose,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView tvWalletTitle
    ) {
        this.rootView = rootView;
        this.btnWalletAction = btnWalletAction;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.tvWalletTitle = tvWalletTitle;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        // Narrows ViewBinding's View return type to ShapeConstraintLayout, so callers need no
        // cast.
        return rootView;
    }

    @NonNull
    public static DialogMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attachToRoot false lets the parent supply layout
        // params without attaching the view. If attachToParent is true and the parent is null,
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_my_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMyWalletBinding bind(@NonNull View view) {
        int id;
        // Leaves the block with the id of the first missing child view
        missingView:
        {
            // The fixed lookup order decides which id is reported. For example, with only iv_close
            // missing, btn_wallet_action is found, id becomes iv_close, and the break skips the
            // remaining lookups.
            id = R.id.btn_wallet_action;
            MaterialButton btnWalletAction = ViewBindings.findChildViewById(view, id);
            if (btnWalletAction == null) {
                break missingView;
            }
            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(view, id);
            if (ivClose == null) {
                break missingView;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingView;
            }
            id = R.id.tv_wallet_title;
            AppCompatTextView tvWalletTitle = ViewBindings.findChildViewById(view, id);
            if (tvWalletTitle == null) {
                break missingView;
            }

            // The root is cast, not looked up, so a top view other than a ShapeConstraintLayout
            // throws ClassCastException here.
            return new DialogMyWalletBinding(
                    (ShapeConstraintLayout) view,
                    btnWalletAction,
                    ivClose,
                    recyclerView,
                    tvWalletTitle
            );
        }
        // Reached only through a break, so id still holds the failed lookup, which getResourceName
        // turns into package:type/entry text.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
