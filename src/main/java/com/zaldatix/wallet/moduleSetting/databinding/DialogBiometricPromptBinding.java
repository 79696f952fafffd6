/*
 * Binds the dialog_biometric_prompt layout to typed, non-null references for its seven named
 * children under a ConstraintLayout root. Both inflate overloads end in bind, and callers that
 * already hold the inflated view can call bind directly. bind looks up every id before the private
 * constructor runs, so an instance exists only when all children were found, and its fields never
 * change afterwards. A missing child raises a NullPointerException that names the resource. A root
 * of any other type fails the cast in bind.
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
import com.hjq.shape.view.ShapeTextView;

public final class DialogBiometricPromptBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it with its concrete ConstraintLayout
   * type so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivWarn;

  @NonNull
  public final AppCompatImageView ivWarnShadow;

  @NonNull
  public final ShapeTextView tvRetry;

  @NonNull
  public final ShapeTextView tvSure;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ShapeTextView tvTryAgainLater;

  private DialogBiometricPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivWarn, @NonNull AppCompatImageView ivWarnShadow,
      @NonNull ShapeTextView tvRetry, @NonNull ShapeTextView tvSure,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTitle,
      @NonNull ShapeTextView tvTryAgainLater) {
    this.rootView = rootView;
    this.ivWarn = ivWarn;
    this.ivWarnShadow = ivWarnShadow;
    this.tvRetry = tvRetry;
    this.tvSure = tvSure;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTryAgainLater = tvTryAgainLater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBiometricPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_width and layout_height attributes are not applied until some container adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBiometricPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root itself,
    // and parent is passed only to size its layout params. Attaching happens by hand below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_biometric_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBiometricPromptBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ivWarn;
      AppCompatImageView ivWarn = ViewBindings.findChildViewById(rootView, id);
      if (ivWarn == null) {
        break missingId;
      }

      id = R.id.ivWarnShadow;
      AppCompatImageView ivWarnShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivWarnShadow == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      ShapeTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvSure;
      ShapeTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTryAgainLater;
      ShapeTextView tvTryAgainLater = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgainLater == null) {
        break missingId;
      }

      return new DialogBiometricPromptBinding((ConstraintLayout) rootView, ivWarn, ivWarnShadow,
          tvRetry, tvSure, tvTip, tvTitle, tvTryAgainLater);
    }
    // Example: if ivWarn is found but ivWarnShadow is not, id still holds R.id.ivWarnShadow here,
    // and the message ends with that resource's full package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
