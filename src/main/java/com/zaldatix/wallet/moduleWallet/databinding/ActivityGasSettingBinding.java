/*
 * Gives typed access to the views of the gas setting layout, so callers avoid repeated lookups by
 * id. inflate builds the view tree from R.layout.activity_gas_setting and passes its root to bind.
 * bind looks up 18 child views in a fixed order and either builds the binding from all of them or
 * throws, naming the first id it could not find. Every reference is a final field set once in the
 * private constructor, so a binding exists only when every view was found. getRoot hands back the
 * layout root, which bind casts to ConstraintLayout.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

/**
 * Instances come only from bind or the two inflate methods, because the constructor is private;
 * each public field points at a descendant of rootView.
 */
public final class ActivityGasSettingBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; it stays private and is reached through getRoot, which
   * the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etGasCount;

  @NonNull
  public final AppCompatEditText etGwei;

  @NonNull
  public final AppCompatEditText etNonce;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivGasClear;

  @NonNull
  public final AppCompatImageView ivNonceClear;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvGasCountError;

  @NonNull
  public final AppCompatTextView tvGasCountTitle;

  @NonNull
  public final AppCompatTextView tvGweiError;

  @NonNull
  public final AppCompatTextView tvGweiLabel;

  @NonNull
  public final AppCompatTextView tvGweiTitle;

  @NonNull
  public final AppCompatTextView tvNonceError;

  @NonNull
  public final AppCompatTextView tvNonceTitle;

  @NonNull
  public final View vGasCountBg;

  @NonNull
  public final View vGweiBg;

  @NonNull
  public final View vNonceBg;

  /**
   * Only stores the references; every null check has already passed in bind before this runs.
   */
  private ActivityGasSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etGasCount, @NonNull AppCompatEditText etGwei,
      @NonNull AppCompatEditText etNonce, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivGasClear,
      @NonNull AppCompatImageView ivNonceClear, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvGasCountError, @NonNull AppCompatTextView tvGasCountTitle,
      @NonNull AppCompatTextView tvGweiError, @NonNull AppCompatTextView tvGweiLabel,
      @NonNull AppCompatTextView tvGweiTitle, @NonNull AppCompatTextView tvNonceError,
      @NonNull AppCompatTextView tvNonceTitle, @NonNull View vGasCountBg, @NonNull View vGweiBg,
      @NonNull View vNonceBg) {
    this.rootView = rootView;
    this.etGasCount = etGasCount;
    this.etGwei = etGwei;
    this.etNonce = etNonce;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivGasClear = ivGasClear;
    this.ivNonceClear = ivNonceClear;
    this.tvConfirm = tvConfirm;
    this.tvGasCountError = tvGasCountError;
    this.tvGasCountTitle = tvGasCountTitle;
    this.tvGweiError = tvGweiError;
    this.tvGweiLabel = tvGweiLabel;
    this.tvGweiTitle = tvGweiTitle;
    this.tvNonceError = tvNonceError;
    this.tvNonceTitle = tvNonceTitle;
    this.vGasCountBg = vGasCountBg;
    this.vGweiBg = vGweiBg;
    this.vNonceBg = vNonceBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGasSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGasSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to inflate even when a parent is given, so the parent only supplies layout
    // params and the call returns the layout's own root; with true, LayoutInflater would return
    // the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_gas_setting, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, so parent must be non-null whenever attachToParent is
      // true; the one-argument inflate passes null with false, which skips this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGasSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the failing id;
    // reaching the end without a break returns the binding. Example: if etGasCount and etGwei are
    // found but etNonce is not, id equals R.id.etNonce at the break, and the message names that
    // resource.
    missingId: {
      id = R.id.etGasCount;
      // findChildViewById searches rootView's descendants by id and returns null when none
      // matches; if a view of another class sits at this id, the typed assignment throws
      // ClassCastException.
      AppCompatEditText etGasCount = ViewBindings.findChildViewById(rootView, id);
      if (etGasCount == null) {
        break missingId;
      }

      id = R.id.etGwei;
      AppCompatEditText etGwei = ViewBindings.findChildViewById(rootView, id);
      if (etGwei == null) {
        break missingId;
      }

      id = R.id.etNonce;
      AppCompatEditText etNonce = ViewBindings.findChildViewById(rootView, id);
      if (etNonce == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivGasClear;
      AppCompatImageView ivGasClear = ViewBindings.findChildViewById(rootView, id);
      if (ivGasClear == null) {
        break missingId;
      }

      id = R.id.ivNonceClear;
      AppCompatImageView ivNonceClear = ViewBindings.findChildViewById(rootView, id);
      if (ivNonceClear == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvGasCountError;
      AppCompatTextView tvGasCountError = ViewBindings.findChildViewById(rootView, id);
      if (tvGasCountError == null) {
        break missingId;
      }

      id = R.id.tvGasCountTitle;
      AppCompatTextView tvGasCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGasCountTitle == null) {
        break missingId;
      }

      id = R.id.tvGweiError;
      AppCompatTextView tvGweiError = ViewBindings.findChildViewById(rootView, id);
      if (tvGweiError == null) {
        break missingId;
      }

      id = R.id.tvGweiLabel;
      AppCompatTextView tvGweiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGweiLabel == null) {
        break missingId;
      }

      id = R.id.tvGweiTitle;
      AppCompatTextView tvGweiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGweiTitle == null) {
        break missingId;
      }

      id = R.id.tvNonceError;
      AppCompatTextView tvNonceError = ViewBindings.findChildViewById(rootView, id);
      if (tvNonceError == null) {
        break missingId;
      }

      id = R.id.tvNonceTitle;
      AppCompatTextView tvNonceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNonceTitle == null) {
        break missingId;
      }

      id = R.id.vGasCountBg;
      View vGasCountBg = ViewBindings.findChildViewById(rootView, id);
      if (vGasCountBg == null) {
        break missingId;
      }

      id = R.id.vGweiBg;
      View vGweiBg = ViewBindings.findChildViewById(rootView, id);
      if (vGweiBg == null) {
        break missingId;
      }

      id = R.id.vNonceBg;
      View vNonceBg = ViewBindings.findChildViewById(rootView, id);
      if (vNonceBg == null) {
        break missingId;
      }

      // Reached only after all 18 lookups succeeded, so every field passed to the constructor is
      // non-null.
      return new ActivityGasSettingBinding((ConstraintLayout) rootView, etGasCount, etGwei, etNonce,
          ivBack, ivClear, ivGasClear, ivNonceClear, tvConfirm, tvGasCountError, tvGasCountTitle,
          tvGweiError, tvGweiLabel, tvGweiTitle, tvNonceError, tvNonceTitle, vGasCountBg, vGweiBg,
          vNonceBg);
    }
    // Runs only after a break; getResourceName turns the numeric id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception instead of a null return, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
