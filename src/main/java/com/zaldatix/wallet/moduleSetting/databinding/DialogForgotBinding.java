/*
 * Binds the dialog_forgot layout to a ShapeConstraintLayout root and six children: a ShapeTextView
 * control, four text views and a background view. inflate creates the view tree and passes it to
 * bind, and bind resolves each id before any object is built. A lookup that fails stops the
 * process with a NullPointerException that carries the resource name. Otherwise the private
 * constructor stores every reference once.
 */
package com.zaldatix.wallet.moduleSetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleSetting.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class DialogForgotBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvOk;

  @NonNull
  public final AppCompatTextView tvTipOne;

  @NonNull
  public final AppCompatTextView tvTipThree;

  @NonNull
  public final AppCompatTextView tvTipTwo;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vBg;

  /**
   * Called only from bind, once all six lookups have succeeded.
   */
  private DialogForgotBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ShapeTextView tvOk,
      @NonNull AppCompatTextView tvTipOne, @NonNull AppCompatTextView tvTipThree,
      @NonNull AppCompatTextView tvTipTwo, @NonNull AppCompatTextView tvTitle,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.tvTipOne = tvTipOne;
    this.tvTipThree = tvTipThree;
    this.tvTipTwo = tvTipTwo;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgotBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the result is always the layout root. When
    // attachToParent is true it is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_forgot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgotBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out to the error below.
    int id;
    // The checks run in the order listed, so tvTipThree is checked before tvTipTwo, and only the
    // first absent id is ever reported.
    missingId: {
      id = R.id.tvOk;
      ShapeTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTipOne;
      AppCompatTextView tvTipOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTipOne == null) {
        break missingId;
      }

      id = R.id.tvTipThree;
      AppCompatTextView tvTipThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTipThree == null) {
        break missingId;
      }

      id = R.id.tvTipTwo;
      AppCompatTextView tvTipTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTwo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ShapeConstraintLayout
      // fails here with ClassCastException.
      return new DialogForgotBinding((ShapeConstraintLayout) rootView, tvOk, tvTipOne, tvTipThree,
          tvTipTwo, tvTitle, vBg);
    }
    // getResourceName turns the int id back into its package:id/name string. This turns a missing
    // tvTipTwo, for example, into a message that names that view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
