/*
 * Binds the theme-mode screen layout, R.layout.activity_theme_mode, exposing three check images
 * and four text views as final fields. The inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each child by id, throws on the first absent one, and only then calls the
 * private constructor. Fields are final and set once, and the class holds no state besides these
 * view references.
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

public final class ActivityThemeModeBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower ConstraintLayout type, so callers can use
   * ConstraintLayout methods without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDarkCheck;

  @NonNull
  public final AppCompatImageView ivFollowCheck;

  @NonNull
  public final AppCompatImageView ivLightCheck;

  @NonNull
  public final AppCompatTextView tvDark;

  @NonNull
  public final AppCompatTextView tvFollowSystem;

  @NonNull
  public final AppCompatTextView tvFollowSystemDesc;

  @NonNull
  public final AppCompatTextView tvLight;

  private ActivityThemeModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDarkCheck, @NonNull AppCompatImageView ivFollowCheck,
      @NonNull AppCompatImageView ivLightCheck, @NonNull AppCompatTextView tvDark,
      @NonNull AppCompatTextView tvFollowSystem, @NonNull AppCompatTextView tvFollowSystemDesc,
      @NonNull AppCompatTextView tvLight) {
    this.rootView = rootView;
    this.ivDarkCheck = ivDarkCheck;
    this.ivFollowCheck = ivFollowCheck;
    this.ivLightCheck = ivLightCheck;
    this.tvDark = tvDark;
    this.tvFollowSystem = tvFollowSystem;
    this.tvFollowSystemDesc = tvFollowSystemDesc;
    this.tvLight = tvLight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflation; the resulting root has no parent until the caller adds it.
   */
  @NonNull
  public static ActivityThemeModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root that bind expects.
    // With attachToParent true, the view is added to parent in a separate step.
    View root = inflater.inflate(R.layout.activity_theme_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeModeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The three image lookups come before the four text lookups, so a missing iv_dark_check is
      // reported even if text views are missing too.
      id = R.id.iv_dark_check;
      AppCompatImageView ivDarkCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivDarkCheck == null) {
        break missingId;
      }

      id = R.id.iv_follow_check;
      AppCompatImageView ivFollowCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowCheck == null) {
        break missingId;
      }

      id = R.id.iv_light_check;
      AppCompatImageView ivLightCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivLightCheck == null) {
        break missingId;
      }

      id = R.id.tv_dark;
      AppCompatTextView tvDark = ViewBindings.findChildViewById(rootView, id);
      if (tvDark == null) {
        break missingId;
      }

      id = R.id.tv_follow_system;
      AppCompatTextView tvFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowSystem == null) {
        break missingId;
      }

      id = R.id.tv_follow_system_desc;
      AppCompatTextView tvFollowSystemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowSystemDesc == null) {
        break missingId;
      }

      id = R.id.tv_light;
      AppCompatTextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a tree rooted at another class fails here with
      // ClassCastException.
      return new ActivityThemeModeBinding((ConstraintLayout) rootView, ivDarkCheck, ivFollowCheck,
          ivLightCheck, tvDark, tvFollowSystem, tvFollowSystemDesc, tvLight);
    }
    // Only the break path arrives here. getResourceName turns the int id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
