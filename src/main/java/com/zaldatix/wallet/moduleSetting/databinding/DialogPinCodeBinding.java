/*
 * Binds the dialog_pin_code layout to a ShapeConstraintLayout root and thirteen children: a
 * Guideline, a background view, two images, three text views and six dot views. Callers inflate
 * the layout through either inflate overload, or pass an existing view to bind. bind resolves the
 * ids in a fixed order and builds the object only after all of them are found. The first missing
 * id ends the search with a NullPointerException naming it. Ids mix camelCase and snake_case, as
 * iv_biometric does, while the fields all use camelCase.
 */
package com.zaldatix.wallet.moduleSetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleSetting.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class DialogPinCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete ShapeConstraintLayout type.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * Despite its name, this field is typed as a plain View, not an image view, so image methods
   * need a cast.
   */
  @NonNull
  public final View ivBg;

  @NonNull
  public final AppCompatImageView ivBiometric;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvForgot;

  @NonNull
  public final AppCompatTextView tvNotMatch;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Six independent plain View fields, vDot1 to vDot6, each bound by its own lookup. Nothing here
   * groups them into an array or list.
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

  private DialogPinCodeBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull View ivBg, @NonNull AppCompatImageView ivBiometric,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvForgot,
      @NonNull AppCompatTextView tvNotMatch, @NonNull AppCompatTextView tvTitle,
      @NonNull View vDot1, @NonNull View vDot2, @NonNull View vDot3, @NonNull View vDot4,
      @NonNull View vDot5, @NonNull View vDot6) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivBg = ivBg;
    this.ivBiometric = ivBiometric;
    this.ivClose = ivClose;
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
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout size attributes wait until a container adds
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the unattached layout root. When attachToParent is true,
    // parent.addView attaches it, which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivBg;
      View ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // This lookup uses the snake_case id iv_biometric even though the neighbouring ids are
      // camelCase, so the layout file must keep that exact id.
      id = R.id.iv_biometric;
      AppCompatImageView ivBiometric = ViewBindings.findChildViewById(rootView, id);
      if (ivBiometric == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      // The unchecked cast means a layout root of any type other than ShapeConstraintLayout fails
      // here with ClassCastException.
      return new DialogPinCodeBinding((ShapeConstraintLayout) rootView, guideline, ivBg, ivBiometric,
          ivClose, tvForgot, tvNotMatch, tvTitle, vDot1, vDot2, vDot3, vDot4, vDot5, vDot6);
    }
    // Example: if ivBg is absent, the search stops right after guideline has passed, id is
    // R.id.ivBg, and the message names ivBg. No later ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
