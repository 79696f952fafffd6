/*
 * Inflates the dialog_select_currency layout, or wraps a view already inflated from it, and
 * exposes its root and its two children, a RecyclerView and a title text view, as non-null final
 * fields. Both inflate overloads end in bind, which finds every child before calling the private
 * constructor, so an instance never holds a missing view.
 */
package com.zaldatix.wallet.moduleSetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleSetting.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class DialogSelectCurrencyBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvCurrencies;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The constructor is private, so bind is the only way to get an instance, and bind has already
     * checked every argument for null.
     */
    private DialogSelectCurrencyBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull RecyclerView rvCurrencies, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.rvCurrencies = rvCurrencies;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no parent to build LayoutParams from, so the
        // root's layout_ attributes from the XML are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectCurrencyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets LayoutInflater size the root for that
        // parent without adding it. When attachToParent is true, parent must be non-null, or
        // addView throws.
        View root = inflater.inflate(R.layout.dialog_select_currency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectCurrencyBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.rvCurrencies;
            RecyclerView rvCurrencies = ViewBindings.findChildViewById(rootView, id);
            if (rvCurrencies == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ShapeConstraintLayout; any other root
            // type throws ClassCastException here.
            return new DialogSelectCurrencyBinding((ShapeConstraintLayout) rootView, rvCurrencies,
                    tvTitle);
        }
        // id still holds the lookup that failed. For example, if rvCurrencies is found but tvTitle
        // is not, id is R.id.tvTitle, and the message names that entry in the form
        // package:id/tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
