/*
 * Binds the dialog_new_biometric_prompt layout to a ShapeLinearLayout root and eight children: an
 * image, four text views and three plain views. Its ids are written in snake_case and are stored
 * in camelCase fields, so iv_biometric becomes ivBiometric. Both inflate overloads end in bind,
 * which resolves every id in turn before calling the private constructor. A missing id raises a
 * NullPointerException with its resource name, and the resulting object's fields never change.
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
import com.hjq.shape.layout.ShapeLinearLayout;

public final class DialogNewBiometricPromptBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete ShapeLinearLayout type.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBiometric;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvRetry;

  /**
   * vLineOne, vLineTwo and vSpace are plain View references with no narrower type, so they are
   * used only through View methods.
   */
  @NonNull
  public final View vLineOne;

  @NonNull
  public final View vLineTwo;

  @NonNull
  public final View vSpace;

  private DialogNewBiometricPromptBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatImageView ivBiometric, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvRetry, @NonNull View vLineOne, @NonNull View vLineTwo,
      @NonNull View vSpace) {
    this.rootView = rootView;
    this.ivBiometric = ivBiometric;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvRetry = tvRetry;
    this.vLineOne = vLineOne;
    this.vLineTwo = vLineTwo;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewBiometricPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params are not built until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewBiometricPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. It is done below only when requested, and a null
    // parent with attachToParent true then fails at addView.
    View root = inflater.inflate(R.layout.dialog_new_biometric_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewBiometricPromptBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out to the error below.
    int id;
    missingId: {
      // Resource ids in this layout use snake_case names. A search for the field name ivBiometric
      // in the layout will not find the id iv_biometric.
      id = R.id.iv_biometric;
      AppCompatImageView ivBiometric = ViewBindings.findChildViewById(rootView, id);
      if (ivBiometric == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      AppCompatTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.v_line_one;
      View vLineOne = ViewBindings.findChildViewById(rootView, id);
      if (vLineOne == null) {
        break missingId;
      }

      id = R.id.v_line_two;
      View vLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (vLineTwo == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShapeConstraintLayout. Another root type throws
      // ClassCastException after all the child lookups have passed.
      return new DialogNewBiometricPromptBinding((ShapeLinearLayout) rootView, ivBiometric,
          tvCancel, tvConfirm, tvContent, tvRetry, vLineOne, vLineTwo, vSpace);
    }
    // Example: if tv_confirm is missing, the checks stop after tv_cancel has passed, id holds
    // R.id.tv_confirm, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
