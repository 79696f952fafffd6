/*
 * Holds the view inflated from veil_item_layout, whose root is a VeilLayout. Both inflate
 * overloads inflate the layout without attaching it, add it to the parent themselves when asked,
 * then pass it to bind, which casts the root and builds the holder.
 */
package com.dz.adapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dz.adapter.R;
import com.skydoves.androidveil.VeilLayout;

public final class VeilItemLayoutBinding implements ViewBinding {
    @NonNull
    private final VeilLayout rootView;
    @NonNull
    public final VeilLayout itemVeilLayoutMain;

    private VeilItemLayoutBinding(@NonNull VeilLayout rootView, @NonNull VeilLayout itemVeilLayoutMain) {
        this.rootView = rootView;
        this.itemVeilLayoutMain = itemVeilLayoutMain;
    }

    @Override
    @NonNull
    public VeilLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VeilItemLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself serves as the main veil view, so both fields hold the same object. A
        // root that is not a VeilLayout throws ClassCastException.
        VeilLayout itemVeilLayoutMain = (VeilLayout) rootView;

        return new VeilItemLayoutBinding((VeilLayout) rootView, itemVeilLayoutMain);
    }

    @NonNull
    public static VeilItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VeilItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view here, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.veil_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
