/*
 * Inflates the fragment_setting layout, or wraps a view from it, and exposes its plain
 * ConstraintLayout root plus fifteen children as non-null final fields. There are two ShapeView
 * group backgrounds, an image view with a separate ShapeView badge, and eleven text views that
 * come as label and value pairs or single labels. The inflate overloads delegate to bind, which
 * checks all fifteen children in a fixed order. The constructor runs only when every one is
 * present.
 */
package com.zaldatix.wallet.moduleSetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleSetting.R;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeView;

/**
 * Unlike the dialog bindings, the root type here is the plain ConstraintLayout, so getRoot offers
 * no shape-specific methods.
 */
public final class FragmentSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeView svGroup1;

    @NonNull
    public final ShapeView svGroup2;

    /**
     * svNotify is a ShapeImageView despite sharing the sv prefix with the ShapeView fields. Its
     * field type and lookup type must match the layout's element type.
     */
    @NonNull
    public final ShapeImageView svNotify;

    /**
     * svNotifyNew is a view of its own, not part of svNotify, so showing or hiding it does not
     * touch the image.
     */
    @NonNull
    public final ShapeView svNotifyNew;

    @NonNull
    public final AppCompatTextView tvAbout;

    @NonNull
    public final AppCompatTextView tvCurrency;

    /**
     * tvCurrencyValue and tvLangValue are separate views from their labels tvCurrency and tvLang.
     * Setting the label text leaves the value text unchanged, and the reverse.
     */
    @NonNull
    public final AppCompatTextView tvCurrencyValue;

    @NonNull
    public final AppCompatTextView tvFaq;

    @NonNull
    public final AppCompatTextView tvLang;

    @NonNull
    public final AppCompatTextView tvLangValue;

    @NonNull
    public final AppCompatTextView tvPrivacy;

    @NonNull
    public final AppCompatTextView tvSecurity;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTransaction;

    @NonNull
    public final AppCompatTextView tvWallet;

    /**
     * The constructor is private, and bind calls it only after all fifteen lookups succeed, so no
     * field is ever null.
     */
    private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeView svGroup1, @NonNull ShapeView svGroup2,
            @NonNull ShapeImageView svNotify, @NonNull ShapeView svNotifyNew,
            @NonNull AppCompatTextView tvAbout, @NonNull AppCompatTextView tvCurrency,
            @NonNull AppCompatTextView tvCurrencyValue, @NonNull AppCompatTextView tvFaq,
            @NonNull AppCompatTextView tvLang, @NonNull AppCompatTextView tvLangValue,
            @NonNull AppCompatTextView tvPrivacy, @NonNull AppCompatTextView tvSecurity,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTransaction,
            @NonNull AppCompatTextView tvWallet) {
        this.rootView = rootView;
        this.svGroup1 = svGroup1;
        this.svGroup2 = svGroup2;
        this.svNotify = svNotify;
        this.svNotifyNew = svNotifyNew;
        this.tvAbout = tvAbout;
        this.tvCurrency = tvCurrency;
        this.tvCurrencyValue = tvCurrencyValue;
        this.tvFaq = tvFaq;
        this.tvLang = tvLang;
        this.tvLangValue = tvLangValue;
        this.tvPrivacy = tvPrivacy;
        this.tvSecurity = tvSecurity;
        this.tvTitle = tvTitle;
        this.tvTransaction = tvTransaction;
        this.tvWallet = tvWallet;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means LayoutInflater builds no LayoutParams for the root, so its layout_
        // width and height apply only once a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets LayoutInflater make LayoutParams suited to it without attaching the
        // view. A later addView does the attaching, which fails if attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The checks run in field-name order and stop at the first miss. For example, if both
            // svGroup1 and tvWallet are absent, only svGroup1 is reported, and the fourteen later
            // lookups never run.
            id = R.id.svGroup1;
            ShapeView svGroup1 = ViewBindings.findChildViewById(rootView, id);
            if (svGroup1 == null) {
                break missingId;
            }

            id = R.id.svGroup2;
            ShapeView svGroup2 = ViewBindings.findChildViewById(rootView, id);
            if (svGroup2 == null) {
                break missingId;
            }

            id = R.id.svNotify;
            // The generic lookup infers ShapeImageView from this variable. A view of another type
            // under this id causes ClassCastException, not the missing-view error.
            ShapeImageView svNotify = ViewBindings.findChildViewById(rootView, id);
            if (svNotify == null) {
                break missingId;
            }

            id = R.id.svNotifyNew;
            ShapeView svNotifyNew = ViewBindings.findChildViewById(rootView, id);
            if (svNotifyNew == null) {
                break missingId;
            }

            id = R.id.tvAbout;
            AppCompatTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
            if (tvAbout == null) {
                break missingId;
            }

            id = R.id.tvCurrency;
            AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.tvCurrencyValue;
            AppCompatTextView tvCurrencyValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrencyValue == null) {
                break missingId;
            }

            id = R.id.tvFaq;
            AppCompatTextView tvFaq = ViewBindings.findChildViewById(rootView, id);
            if (tvFaq == null) {
                break missingId;
            }

            id = R.id.tvLang;
            AppCompatTextView tvLang = ViewBindings.findChildViewById(rootView, id);
            if (tvLang == null) {
                break missingId;
            }

            id = R.id.tvLangValue;
            AppCompatTextView tvLangValue = ViewBindings.findChildViewById(rootView, id);
            if (tvLangValue == null) {
                break missingId;
            }

            id = R.id.tvPrivacy;
            AppCompatTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tvSecurity;
            AppCompatTextView tvSecurity = ViewBindings.findChildViewById(rootView, id);
            if (tvSecurity == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTransaction;
            AppCompatTextView tvTransaction = ViewBindings.findChildViewById(rootView, id);
            if (tvTransaction == null) {
                break missingId;
            }

            id = R.id.tvWallet;
            AppCompatTextView tvWallet = ViewBindings.findChildViewById(rootView, id);
            if (tvWallet == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout or a subclass of it.
            return new FragmentSettingBinding((ConstraintLayout) rootView, svGroup1, svGroup2,
                    svNotify, svNotifyNew, tvAbout, tvCurrency, tvCurrencyValue, tvFaq, tvLang,
                    tvLangValue, tvPrivacy, tvSecurity, tvTitle, tvTransaction, tvWallet);
        }
        // id holds the last id tried, which is the missing one. With tvLang absent, for instance,
        // the message ends with the entry name tvLang in the form package:id/tvLang.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
