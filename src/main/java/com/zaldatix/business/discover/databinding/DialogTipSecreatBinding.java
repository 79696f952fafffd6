/*
 * Gives typed, final references to the ConstraintLayout root and eight child views of the
 * dialog_tip_secreat layout. The two inflate overloads both end in bind, which may also be called
 * on a root inflated elsewhere. bind resolves the children by id in a fixed order and reaches the
 * private constructor only if every lookup succeeds; otherwise it throws a NullPointerException
 * that names the first id not found, so an instance never holds a null view.
 */
package com.zaldatix.business.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.business.discover.R;
import com.google.android.material.divider.MaterialDivider;

public final class DialogTipSecreatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final AppCompatImageView ivWaring;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvGoOn;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUrl;

  /**
   * Private, so every instance comes from bind with all eight views already checked non-null.
   */
  private DialogTipSecreatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull MaterialDivider divider,
      @NonNull AppCompatImageView ivWaring, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvGoOn, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUrl) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.divider = divider;
    this.ivWaring = ivWaring;
    this.tvCancel = tvCancel;
    this.tvGoOn = tvGoOn;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipSecreatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied to any container; the
    // caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipSecreatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tip_secreat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipSecreatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // A break skips the return and lands on the throw, so construction needs all eight lookups to
    // pass.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_waring;
      AppCompatImageView ivWaring = ViewBindings.findChildViewById(rootView, id);
      if (ivWaring == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_go_on;
      AppCompatTextView tvGoOn = ViewBindings.findChildViewById(rootView, id);
      if (tvGoOn == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_url;
      AppCompatTextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // The root cast happens only after the lookups; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new DialogTipSecreatBinding((ConstraintLayout) rootView, checkbox, divider, ivWaring,
          tvCancel, tvGoOn, tvTips, tvTitle, tvUrl);
    }
    // Example: with checkbox and divider present but iv_waring absent, id holds R.id.iv_waring and
    // the five later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
