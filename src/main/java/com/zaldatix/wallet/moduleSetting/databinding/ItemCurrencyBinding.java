/*
 * Inflates the item_currency layout, or wraps a view from it, and exposes a ConstraintLayout root
 * holding a check box, a ShapeView background and a currency text view. Both inflate overloads
 * pass the new root to bind. bind finds the three children in order and builds the instance, or
 * throws naming the first missing id.
 */
package com.zaldatix.wallet.moduleSetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleSetting.R;
import com.hjq.shape.view.ShapeView;

public final class ItemCurrencyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The check box is a separate view from the row root. Toggling it does not change svBg or
     * tvCurrency; any code that styles the row must update those itself.
     */
    @NonNull
    public final AppCompatCheckBox cbCurrencySelect;

    @NonNull
    public final ShapeView svBg;

    @NonNull
    public final AppCompatTextView tvCurrency;

    /**
     * The constructor is private, so every instance comes through bind, after all three views are
     * found.
     */
    private ItemCurrencyBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox cbCurrencySelect, @NonNull ShapeView svBg,
            @NonNull AppCompatTextView tvCurrency) {
        this.rootView = rootView;
        this.cbCurrencySelect = cbCurrencySelect;
        this.svBg = svBg;
        this.tvCurrency = tvCurrency;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root's layout_ attributes unused until some
        // container adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent given but attach false, the root gets LayoutParams for that parent while
        // staying detached. It is attached only when attachToParent is true, and then parent must
        // be non-null.
        View root = inflater.inflate(R.layout.item_currency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCurrencyBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first null. If cbCurrencySelect and
            // tvCurrency are both absent, only cbCurrencySelect is reported.
            id = R.id.cbCurrencySelect;
            AppCompatCheckBox cbCurrencySelect = ViewBindings.findChildViewById(rootView, id);
            if (cbCurrencySelect == null) {
                break missingId;
            }

            id = R.id.svBg;
            ShapeView svBg = ViewBindings.findChildViewById(rootView, id);
            if (svBg == null) {
                break missingId;
            }

            id = R.id.tvCurrency;
            AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            // The cast requires the item layout's root element to be a ConstraintLayout or a
            // subclass.
            return new ItemCurrencyBinding((ConstraintLayout) rootView, cbCurrencySelect, svBg,
                    tvCurrency);
        }
        // getResourceName maps the failed id to package:id/entry form, so the exception names the
        // layout entry, such as svBg, that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
