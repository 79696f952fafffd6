/*
 * Binds the dialog_change_pin_code layout to typed references for its children under a
 * ShapeConstraintLayout root: a Guideline, a close image, three text views, a background view and
 * six dot views. Callers use either inflate overload, both of which finish in bind, or call bind
 * on a view they already inflated. bind checks the twelve ids one at a time and builds the binding
 * only after all of them resolve. The first missing id ends the search, and the error names that
 * id. Every field is final and is set once by the private constructor.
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

public final class DialogChangePinCodeBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot as its concrete ShapeConstraintLayout type.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * A ConstraintLayout helper, bound and null-checked in the same way as the visible children.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvNotMatch;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available through this field without a cast.
   */
  @NonNull
  public final View vBg;

  /**
   * vDot1 through vDot6 are six separate plain View fields with matching ids, each checked on its
   * own in bind. Code that treats them as a sequence must index them by hand.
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

  private DialogChangePinCodeBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvNotMatch, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull View vBg, @NonNull View vDot1,
      @NonNull View vDot2, @NonNull View vDot3, @NonNull View vDot4, @NonNull View vDot5,
      @NonNull View vDot6) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.tvNotMatch = tvNotMatch;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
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
  public static DialogChangePinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's own layout size attributes have no container to
    // resolve against until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred, so root is the layout's root view. Passing parent only
    // supplies layout params, and a null parent combined with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_change_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePinCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out to the error below.
    int id;
    // Any failed check jumps past the constructor call to the error code after this block, with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvNotMatch;
      AppCompatTextView tvNotMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvNotMatch == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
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

      // The cast assumes the layout root is a ShapeConstraintLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new DialogChangePinCodeBinding((ShapeConstraintLayout) rootView, guideline, ivClose,
          tvNotMatch, tvSubTitle, tvTitle, vBg, vDot1, vDot2, vDot3, vDot4, vDot5, vDot6);
    }
    // If, for example, vDot1 to vDot4 resolve but vDot5 does not, id equals R.id.vDot5, and the
    // exception names only that view, even if vDot6 is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
