/*
 * Binds the activity_token_select layout, which holds a search field, a clear icon, a chain row
 * and a RecyclerView. The inflate overloads inflate the layout and delegate to bind, which
 * resolves all eight child views by id and fails fast on the first one it cannot find. Only after
 * every lookup succeeds does bind call the private constructor, so the public fields are never
 * null.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityTokenSelectBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatAutoCompleteTextView etSearch;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final CircleImageView ivChain;
    @NonNull
    public final AppCompatImageView ivClear;
    @NonNull
    public final LinearLayout llChain;
    /**
     * A RecyclerView with no adapter or layout manager set here; whoever uses the binding has to
     * configure both before any list items appear.
     */
    @NonNull
    public final RecyclerView rec;
    @NonNull
    public final AppCompatTextView tvChain;
    @NonNull
    public final AppCompatTextView tvTitle;

    private ActivityTokenSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatAutoCompleteTextView etSearch, @NonNull AppCompatImageView ivBack,
            @NonNull CircleImageView ivChain, @NonNull AppCompatImageView ivClear,
            @NonNull LinearLayout llChain, @NonNull RecyclerView rec,
            @NonNull AppCompatTextView tvChain, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivChain = ivChain;
        this.ivClear = ivClear;
        this.llChain = llChain;
        this.rec = rec;
        this.tvChain = tvChain;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTokenSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTokenSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot set to false means the inflater returns the layout root
        // rather than the parent, which is what bind requires; the parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.activity_token_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTokenSelectBinding bind(@NonNull View rootView) {
        int id;
        // A lookup that returns null breaks out of this block with id still set to the failed id,
        // and the constructor call is skipped.
        missingId: {
            id = R.id.et_search;
            AppCompatAutoCompleteTextView etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_chain;
            CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
            if (ivChain == null) {
                break missingId;
            }

            // This id is camel case while the others use underscores, so the layout must declare
            // it exactly as ivClear or this lookup returns null and binding fails.
            id = R.id.ivClear;
            AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.ll_chain;
            LinearLayout llChain = ViewBindings.findChildViewById(rootView, id);
            if (llChain == null) {
                break missingId;
            }

            id = R.id.rec;
            RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
            if (rec == null) {
                break missingId;
            }

            id = R.id.tv_chain;
            AppCompatTextView tvChain = ViewBindings.findChildViewById(rootView, id);
            if (tvChain == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only if all eight views were found. The cast requires the layout root to be a
            // ConstraintLayout.
            return new ActivityTokenSelectBinding((ConstraintLayout) rootView, etSearch, ivBack,
                    ivChain, ivClear, llChain, rec, tvChain, tvTitle);
        }
        // The resource name of the last id tried identifies the first missing view in lookup
        // order, for example a name ending in id/rec if the list is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
