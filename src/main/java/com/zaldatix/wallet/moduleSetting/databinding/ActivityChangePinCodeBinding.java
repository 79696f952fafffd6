/*
 * Binds activity_change_pin_code's back icon, three texts and six dots to typed fields. inflate
 * builds the layout and hands its root to bind, which looks up ten ids in field order and throws
 * naming the first one missing, so a binding never exists with a null field. Only these ten views
 * are bound; nothing from the key pad gets a field.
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

/**
 * Binding for activity_change_pin_code. The key pad layout is merged into its ConstraintLayout root.
 */
public final class ActivityChangePinCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvForgot;

  @NonNull
  public final AppCompatTextView tvNotMatch;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Six dot views, vDot1 to vDot6, each typed as plain View so any view class fits the lookup.
   */
  @NonNull
  public final View vDot1;

  @NonNull
  public final View vDot2;

  @NonNull
  public final View vDot3;

  @NonNull
  public final View vDot4;

  @NonNull
  public final View vDot5;

  @NonNull
  public final View vDot6;

  /**
   * Private; only bind builds instances, so all ten fields are non-null.
   */
  private ActivityChangePinCodeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView tvForgot, @NonNull AppCompatTextView tvNotMatch, @NonNull AppCompatTextView tvTitle, @NonNull View vDot1, @NonNull View vDot2, @NonNull View vDot3, @NonNull View vDot4, @NonNull View vDot5, @NonNull View vDot6) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvForgot = tvForgot;
    this.tvNotMatch = tvNotMatch;
    this.tvTitle = tvTitle;
    this.vDot1 = vDot1;
    this.vDot2 = vDot2;
    this.vDot3 = vDot3;
    this.vDot4 = vDot4;
    this.vDot5 = vDot5;
    this.vDot6 = vDot6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params; with attachToParent true a null parent fails
    // at addView below.
    View root = inflater.inflate(R.layout.activity_change_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePinCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ivBack;
      // Cast to AppCompatImageView by the lookup; a view of another class under this id throws
      // ClassCastException instead.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvForgot;
      AppCompatTextView tvForgot = ViewBindings.findChildViewById(rootView, id);
      if (tvForgot == null) {
        break missingId;
      }

      id = R.id.tvNotMatch;
      AppCompatTextView tvNotMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvNotMatch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The dots are checked from 1 to 6, so when several are absent the message names the
      // lowest-numbered one.
      id = R.id.vDot1;
      View vDot1 = ViewBindings.findChildViewById(rootView, id);
      if (vDot1 == null) {
        break missingId;
      }

      id = R.id.vDot2;
      View vDot2 = ViewBindings.findChildViewById(rootView, id);
      if (vDot2 == null) {
        break missingId;
      }

      id = R.id.vDot3;
      View vDot3 = ViewBindings.findChildViewById(rootView, id);
      if (vDot3 == null) {
        break missingId;
      }

      id = R.id.vDot4;
      View vDot4 = ViewBindings.findChildViewById(rootView, id);
      if (vDot4 == null) {
        break missingId;
      }

      id = R.id.vDot5;
      View vDot5 = ViewBindings.findChildViewById(rootView, id);
      if (vDot5 == null) {
        break missingId;
      }

      id = R.id.vDot6;
      View vDot6 = ViewBindings.findChildViewById(rootView, id);
      if (vDot6 == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ActivityChangePinCodeBinding((ConstraintLayout) rootView, ivBack, tvForgot, tvNotMatch, tvTitle, vDot1, vDot2, vDot3, vDot4, vDot5, vDot6);
    }
    // id holds the failed lookup, and getResourceName renders it as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
