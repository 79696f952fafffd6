/*
 * Gives typed access to the pin-code key pad: ten digit TextViews, the blank key, the delete
 * ImageView and the bottom line. There is no root of this layout's own, so the binding's root is
 * the caller's container. bind on any view searches that view's children for all thirteen ids.
 * Every one is required, and the first one missing aborts binding with an exception naming it.
 */
package com.dz.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dz.base.R;

/**
 * Binding of layout_pin_code_key_pad, a merge layout: its views (digits 0-9, the key left of 0,
 * delete and the bottom line) are added straight into the parent given to inflate, which is also
 * the root of this binding.
 */
public final class LayoutPinCodeKeyPadBinding implements ViewBinding {
    /**
     * This is the caller's container, not a view owned by the key pad. getRoot returns it together
     * with any other children it already held.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvDigit0;
    @NonNull
    public final TextView tvDigit1;
    @NonNull
    public final TextView tvDigit2;
    @NonNull
    public final TextView tvDigit3;
    @NonNull
    public final TextView tvDigit4;
    @NonNull
    public final TextView tvDigit5;
    @NonNull
    public final TextView tvDigit6;
    @NonNull
    public final TextView tvDigit7;
    @NonNull
    public final TextView tvDigit8;
    @NonNull
    public final TextView tvDigit9;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final View vLineBottom;

    /**
     * Private, so instances come only from bind, which has checked that every argument is
     * non-null.
     */
    private LayoutPinCodeKeyPadBinding(@NonNull View rootView, @NonNull TextView tvDigit0, @NonNull TextView tvDigit1, @NonNull TextView tvDigit2, @NonNull TextView tvDigit3, @NonNull TextView tvDigit4, @NonNull TextView tvDigit5, @NonNull TextView tvDigit6, @NonNull TextView tvDigit7, @NonNull TextView tvDigit8, @NonNull TextView tvDigit9, @NonNull TextView tvEmpty, @NonNull ImageView ivDelete, @NonNull View vLineBottom) {
        this.rootView = rootView;
        this.tvDigit0 = tvDigit0;
        this.tvDigit1 = tvDigit1;
        this.tvDigit2 = tvDigit2;
        this.tvDigit3 = tvDigit3;
        this.tvDigit4 = tvDigit4;
        this.tvDigit5 = tvDigit5;
        this.tvDigit6 = tvDigit6;
        this.tvDigit7 = tvDigit7;
        this.tvDigit8 = tvDigit8;
        this.tvDigit9 = tvDigit9;
        this.tvEmpty = tvEmpty;
        this.ivDelete = ivDelete;
        this.vLineBottom = vLineBottom;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no attachToParent flag and no parent-less overload, because a merge layout can only
     * be inflated into an existing parent.
     */
    @NonNull
    public static LayoutPinCodeKeyPadBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Makes a null parent fail here with the message "parent", before LayoutInflater would
        // reject a merge inflated without a root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, inflate attaches the merged children to parent. Its return value
        // is ignored because bind is given parent directly.
        inflater.inflate(R.layout.layout_pin_code_key_pad, parent);
        // bind searches every child of parent, not only those just added, so a view already in
        // parent with one of these ids can be bound instead.
        return bind(parent);
    }

    @NonNull
    public static LayoutPinCodeKeyPadBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it at the first missing view. For
        // example, if tv_digit3 and iv_delete are both absent, the exception names tv_digit3 and
        // the later views are never searched.
        missingId: {
            id = R.id.tv_digit0;
            TextView tvDigit0 = ViewBindings.findChildViewById(rootView, id);
            if (tvDigit0 == null) {
                break missingId;
            }
            id = R.id.tv_digit1;
            TextView tvDigit1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDigit1 == null) {
                break missingId;
            }
            id = R.id.tv_digit2;
            TextView tvDigit2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDigit2 == null) {
                break missingId;
            }
            id = R.id.tv_digit3;
            TextView tvDigit3 = ViewBindings.findChildViewById(rootView, id);
            if (tvDigit3 == null) {
                break missingId;
            }
            id = R.id.tv_digit4;
            TextView tvDigit4 = ViewBindings.findChildViewById(rootView, id);
            if (tvDigit4 == null) {
                break missingId;
            }
            id = R.id.tv_digit5;
            TextView tvDigit5 = ViewBindings.findChildViewById(rootView, id);
            if (tvDigit5 == null) {
                break missingId;
            }
            id = R.id.tv_digit6;
            TextView tvDigit6 = ViewBindings.findChildViewById(rootView, id);
            if (tvDigit6 == null) {
                break missingId;
            }
            id = R.id.tv_digit7;
            TextView tvDigit7 = ViewBindings.findChildViewById(rootView, id);
            if (tvDigit7 == null) {
                break missingId;
            }
            id = R.id.tv_digit8;
            TextView tvDigit8 = ViewBindings.findChildViewById(rootView, id);
            if (tvDigit8 == null) {
                break missingId;
            }
            id = R.id.tv_digit9;
            TextView tvDigit9 = ViewBindings.findChildViewById(rootView, id);
            if (tvDigit9 == null) {
                break missingId;
            }
            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }
            id = R.id.v_line_bottom;
            View vLineBottom = ViewBindings.findChildViewById(rootView, id);
            if (vLineBottom == null) {
                break missingId;
            }
            // Reached only when all thirteen lookups succeeded. No cast is applied because the
            // root is whatever container the caller supplied.
            return new LayoutPinCodeKeyPadBinding(rootView, tvDigit0, tvDigit1, tvDigit2, tvDigit3, tvDigit4, tvDigit5, tvDigit6, tvDigit7, tvDigit8, tvDigit9, tvEmpty, ivDelete, vLineBottom);
        }
        // getResourceName yields the package:type/name form for the message. It also throws if id
        // were not a valid resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
