/*
 * Binds R.layout.dialog_biometric_enable to two ShapeTextView buttons, an icon and two text views
 * under a ShapeConstraintLayout root. Either inflate overload inflates that layout and passes its
 * root to bind. bind checks the five ids in order and builds the binding only when all are
 * present. A failed lookup ends in a NullPointerException whose message carries the full resource
 * name of the id, so a layout without one of these ids fails inside bind itself.
 */
package com.zaldatix.wallet.moduleSetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleSetting.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class DialogBiometricEnableBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Both buttons are ShapeTextView; bind throws ClassCastException if the layout gives either id
   * to a different view class.
   */
  @NonNull
  public final ShapeTextView btnCancel;

  @NonNull
  public final ShapeTextView btnEnable;

  @NonNull
  public final AppCompatImageView ivBiometricIcon;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogBiometricEnableBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView btnCancel, @NonNull ShapeTextView btnEnable,
      @NonNull AppCompatImageView ivBiometricIcon, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEnable = btnEnable;
    this.ivBiometricIcon = ivBiometricIcon;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBiometricEnableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBiometricEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false yields the layout's own root for bind. The optional add to
    // parent follows as a separate step.
    View root = inflater.inflate(R.layout.dialog_biometric_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBiometricEnableBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The buttons are looked up first, so a missing btn_cancel is reported before any missing
      // icon or text view.
      id = R.id.btn_cancel;
      ShapeTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_enable;
      ShapeTextView btnEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnEnable == null) {
        break missingId;
      }

      id = R.id.iv_biometric_icon;
      AppCompatImageView ivBiometricIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBiometricIcon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBiometricEnableBinding((ShapeConstraintLayout) rootView, btnCancel, btnEnable,
          ivBiometricIcon, tvDescription, tvTitle);
    }
    // Only the break path reaches this, and id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
