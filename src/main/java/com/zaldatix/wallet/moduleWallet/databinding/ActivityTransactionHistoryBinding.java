/*
 * Binds the activity_transaction_history layout: a TabLayout, a ViewPager2, three ShapeTextView
 * controls and a Guideline. As in the other bindings, inflate creates the view tree and bind
 * resolves each child by id, throwing on the first one that is missing. A successful bind returns
 * an object whose six public view fields are all non-null and whose root is the layout's
 * ConstraintLayout.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zaldatix.wallet.moduleWallet.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityTransactionHistoryBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Guideline is an invisible positioning helper, but it still has to be found for bind to
     * succeed.
     */
    @NonNull
    public final Guideline glFilter;
    @NonNull
    public final ShapeTextView stvChainFilter;
    @NonNull
    public final ShapeTextView stvView;
    @NonNull
    public final ShapeTextView stvWalletFilter;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * This binding does not connect the TabLayout to the ViewPager2; any pairing between the two
     * has to be set up by the code that uses the binding.
     */
    @NonNull
    public final ViewPager2 viewPager;

    private ActivityTransactionHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline glFilter, @NonNull ShapeTextView stvChainFilter,
            @NonNull ShapeTextView stvView, @NonNull ShapeTextView stvWalletFilter,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.glFilter = glFilter;
        this.stvChainFilter = stvChainFilter;
        this.stvView = stvView;
        this.stvWalletFilter = stvWalletFilter;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attachment happens below, so bind always gets
        // the layout root.
        View root = inflater.inflate(R.layout.activity_transaction_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransactionHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.gl_filter;
            Guideline glFilter = ViewBindings.findChildViewById(rootView, id);
            if (glFilter == null) {
                break missingId;
            }

            // The three ShapeTextView ids are camel case, unlike gl_filter, and must match the
            // layout declarations exactly.
            id = R.id.stvChainFilter;
            ShapeTextView stvChainFilter = ViewBindings.findChildViewById(rootView, id);
            if (stvChainFilter == null) {
                break missingId;
            }

            id = R.id.stvView;
            ShapeTextView stvView = ViewBindings.findChildViewById(rootView, id);
            if (stvView == null) {
                break missingId;
            }

            id = R.id.stvWalletFilter;
            ShapeTextView stvWalletFilter = ViewBindings.findChildViewById(rootView, id);
            if (stvWalletFilter == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Every lookup succeeded at this point, so all six views are non-null; the root must
            // be a ConstraintLayout or the cast throws.
            return new ActivityTransactionHistoryBinding((ConstraintLayout) rootView, glFilter,
                    stvChainFilter, stvView, stvWalletFilter, tabLayout, viewPager);
        }
        // id still holds the failed lookup, so the message names the first missing view, for
        // example ending in id/tabLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
