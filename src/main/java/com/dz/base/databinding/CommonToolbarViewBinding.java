/*
 * Holds the views of the common title bar: the root, a divider, a network error view, the Toolbar
 * and an optional title. inflate always inflates unattached, attaches only on request, and hands
 * the root to bind. bind looks up the three required ids in a fixed order, stops at the first one
 * missing and throws with its name, and only then looks for the title.
 */
package com.dz.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dz.base.R;

/**
 * Binding of common_toolbar_view: the title bar a BaseActivity offers through toolbarView. tvTitle
 * is optional in the layout.
 */
public final class CommonToolbarViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View divider;
    @NonNull
    public final View llyNetworkError;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Callers must null-check this before setting text, since bind never fails over it.
     */
    @Nullable
    public final TextView tvTitle;

    private CommonToolbarViewBinding(@NonNull View rootView, @NonNull View divider,
            @NonNull View llyNetworkError, @NonNull Toolbar toolbar, @Nullable TextView tvTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.llyNetworkError = llyNetworkError;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonToolbarViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent with a null parent fails at addView below.
        View root = inflater.inflate(R.layout.common_toolbar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonToolbarViewBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each required lookup, so a break leaves it naming the first
        // missing view. For example, a missing toolbar is reported even when tv_title is also
        // absent.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.lly_network_error;
            View llyNetworkError = ViewBindings.findChildViewById(rootView, id);
            if (llyNetworkError == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // This lookup neither updates id nor breaks, so an absent tv_title gives a null field
            // rather than an exception.
            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            // The root is stored as a plain View with no cast, so any root type is accepted.
            return new CommonToolbarViewBinding(rootView, divider, llyNetworkError, toolbar, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
