/*
 * Inflates the dialog_select_lang layout, or wraps a view from it, and exposes the root plus ten
 * children as non-null final fields: a title and three rows named English, SimChinese and
 * TraChinese. Each row has a check box, a ShapeView background and a text label. The inflate
 * overloads delegate to bind, which looks up all ten children in a fixed order and only then
 * builds the instance. If any child is absent, bind throws instead of returning a partial binding.
 */
package com.zaldatix.wallet.moduleSetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleSetting.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;

/**
 * Each field is assigned once, in the constructor, so the view references cannot change for the
 * life of the instance.
 */
public final class DialogSelectLangBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    /**
     * The check boxes are separate views, not members of a RadioGroup. Nothing in this class keeps
     * them mutually exclusive, so any code that needs one selection must clear the other two
     * itself.
     */
    @NonNull
    public final AppCompatCheckBox cbEnglishSelect;

    @NonNull
    public final AppCompatCheckBox cbSimChineseSelect;

    @NonNull
    public final AppCompatCheckBox cbTraChineseSelect;

    /**
     * The row backgrounds are looked up on their own, like any other child, so a row missing its
     * ShapeView fails bind even when its check box and label exist.
     */
    @NonNull
    public final ShapeView svEnglishBg;

    @NonNull
    public final ShapeView svSimChineseBg;

    @NonNull
    public final ShapeView svTraChineseBg;

    @NonNull
    public final AppCompatTextView tvEnglish;

    @NonNull
    public final AppCompatTextView tvSimChinese;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTraChinese;

    /**
     * The constructor is private, so every instance comes from bind, with all ten children already
     * checked for null.
     */
    private DialogSelectLangBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull AppCompatCheckBox cbEnglishSelect,
            @NonNull AppCompatCheckBox cbSimChineseSelect,
            @NonNull AppCompatCheckBox cbTraChineseSelect, @NonNull ShapeView svEnglishBg,
            @NonNull ShapeView svSimChineseBg, @NonNull ShapeView svTraChineseBg,
            @NonNull AppCompatTextView tvEnglish, @NonNull AppCompatTextView tvSimChinese,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTraChinese) {
        this.rootView = rootView;
        this.cbEnglishSelect = cbEnglishSelect;
        this.cbSimChineseSelect = cbSimChineseSelect;
        this.cbTraChineseSelect = cbTraChineseSelect;
        this.svEnglishBg = svEnglishBg;
        this.svSimChineseBg = svSimChineseBg;
        this.svTraChineseBg = svTraChineseBg;
        this.tvEnglish = tvEnglish;
        this.tvSimChinese = tvSimChinese;
        this.tvTitle = tvTitle;
        this.tvTraChinese = tvTraChinese;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        // getRoot returns the narrower ShapeConstraintLayout type, so callers reach shape-specific
        // methods without a cast.
        return rootView;
    }

    @NonNull
    public static DialogSelectLangBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no parent to resolve against, so
        // LayoutInflater ignores them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectLangBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, even when attachToParent is true. The view is
        // built fully first and added by hand, which requires parent to be non-null in that case.
        View root = inflater.inflate(R.layout.dialog_select_lang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectLangBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The lookups run in field-name order, and that order decides which id is reported.
            // For example, if cbEnglishSelect and tvTraChinese are both absent, only
            // cbEnglishSelect is named, because the block stops at the first null.
            id = R.id.cbEnglishSelect;
            // findChildViewById is generic in its return type. If the view with this id is not an
            // AppCompatCheckBox, the assignment throws ClassCastException rather than returning
            // null.
            AppCompatCheckBox cbEnglishSelect = ViewBindings.findChildViewById(rootView, id);
            if (cbEnglishSelect == null) {
                break missingId;
            }

            id = R.id.cbSimChineseSelect;
            AppCompatCheckBox cbSimChineseSelect = ViewBindings.findChildViewById(rootView, id);
            if (cbSimChineseSelect == null) {
                break missingId;
            }

            id = R.id.cbTraChineseSelect;
            AppCompatCheckBox cbTraChineseSelect = ViewBindings.findChildViewById(rootView, id);
            if (cbTraChineseSelect == null) {
                break missingId;
            }

            id = R.id.svEnglishBg;
            ShapeView svEnglishBg = ViewBindings.findChildViewById(rootView, id);
            if (svEnglishBg == null) {
                break missingId;
            }

            id = R.id.svSimChineseBg;
            ShapeView svSimChineseBg = ViewBindings.findChildViewById(rootView, id);
            if (svSimChineseBg == null) {
                break missingId;
            }

            id = R.id.svTraChineseBg;
            ShapeView svTraChineseBg = ViewBindings.findChildViewById(rootView, id);
            if (svTraChineseBg == null) {
                break missingId;
            }

            id = R.id.tvEnglish;
            AppCompatTextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
            if (tvEnglish == null) {
                break missingId;
            }

            id = R.id.tvSimChinese;
            AppCompatTextView tvSimChinese = ViewBindings.findChildViewById(rootView, id);
            if (tvSimChinese == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTraChinese;
            AppCompatTextView tvTraChinese = ViewBindings.findChildViewById(rootView, id);
            if (tvTraChinese == null) {
                break missingId;
            }

            // This cast only succeeds when the layout's root element is a ShapeConstraintLayout.
            return new DialogSelectLangBinding((ShapeConstraintLayout) rootView, cbEnglishSelect,
                    cbSimChineseSelect, cbTraChineseSelect, svEnglishBg, svSimChineseBg,
                    svTraChineseBg, tvEnglish, tvSimChinese, tvTitle, tvTraChinese);
        }
        // getResourceName turns the failed id into a string of the form package:id/entry, so the
        // message names the XML entry, not the field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
