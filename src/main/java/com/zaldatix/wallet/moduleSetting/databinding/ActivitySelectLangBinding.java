/*
 * Wraps the select-language screen's layout so callers get its six child views as typed final
 * fields instead of repeated lookups. Either inflate overload builds the view tree from
 * R.layout.activity_select_lang and hands its root to bind. bind resolves every child by id and
 * passes them, with the root, to the private constructor. bind can also be called directly on a
 * tree inflated elsewhere, as long as that tree is rooted at a ConstraintLayout and holds all six
 * ids.
 */
package com.zaldatix.wallet.moduleSetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleSetting.R;

public final class ActivitySelectLangBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the interface's View return type
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEnglishCheck;

  @NonNull
  public final AppCompatImageView ivSimChineseCheck;

  @NonNull
  public final AppCompatImageView ivTraditionalChineseCheck;

  @NonNull
  public final AppCompatTextView tvEnglish;

  @NonNull
  public final AppCompatTextView tvSimChinese;

  @NonNull
  public final AppCompatTextView tvTraditionalChinese;

  private ActivitySelectLangBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEnglishCheck, @NonNull AppCompatImageView ivSimChineseCheck,
      @NonNull AppCompatImageView ivTraditionalChineseCheck,
      @NonNull AppCompatTextView tvEnglish, @NonNull AppCompatTextView tvSimChinese,
      @NonNull AppCompatTextView tvTraditionalChinese) {
    this.rootView = rootView;
    this.ivEnglishCheck = ivEnglishCheck;
    this.ivSimChineseCheck = ivSimChineseCheck;
    this.ivTraditionalChineseCheck = ivTraditionalChineseCheck;
    this.tvEnglish = tvEnglish;
    this.tvSimChinese = tvSimChinese;
    this.tvTraditionalChinese = tvTraditionalChinese;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent-derived layout params are applied and the root is left
   * detached for the caller to place.
   */
  @NonNull
  public static ActivitySelectLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root, which is
    // what bind must receive. When attaching is wanted, it happens by hand on the next line.
    View root = inflater.inflate(R.layout.activity_select_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLangBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_english_check;
      AppCompatImageView ivEnglishCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivEnglishCheck == null) {
        break missingId;
      }

      id = R.id.iv_sim_chinese_check;
      AppCompatImageView ivSimChineseCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSimChineseCheck == null) {
        break missingId;
      }

      id = R.id.iv_traditional_chinese_check;
      AppCompatImageView ivTraditionalChineseCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivTraditionalChineseCheck == null) {
        break missingId;
      }

      id = R.id.tv_english;
      AppCompatTextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tv_sim_chinese;
      AppCompatTextView tvSimChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvSimChinese == null) {
        break missingId;
      }

      id = R.id.tv_traditional_chinese;
      AppCompatTextView tvTraditionalChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvTraditionalChinese == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type makes
      // bind throw ClassCastException instead of the NullPointerException below.
      return new ActivitySelectLangBinding((ConstraintLayout) rootView, ivEnglishCheck,
          ivSimChineseCheck, ivTraditionalChineseCheck, tvEnglish, tvSimChinese,
          tvTraditionalChinese);
    }
    // Reached only through a break, and id still holds the last id tried. With both tv_english and
    // tv_sim_chinese absent, the message names tv_english in the package:type/entry form returned
    // by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
