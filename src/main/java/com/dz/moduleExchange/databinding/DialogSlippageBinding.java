/*
 * Holds typed references to the views of the dialog_slippage layout. An inflate overload inflates
 * that layout and passes its root to bind, or a caller passes an existing root to bind directly.
 * bind looks up 16 child views by id and builds the binding through the private constructor. If
 * any id is absent, the first missing one is reported in a NullPointerException, so a binding
 * never exists with a view missing.
 */
package com.dz.moduleExchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dz.moduleExchange.R;

public final class DialogSlippageBinding implements ViewBinding {
  /**
   * This is simply the view given to bind, while clRoot below is found by an id lookup; keep the
   * two apart when changing layout params or backgrounds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * An AppCompatEditText, so its getText() returns an Editable that callers read or change
   * directly.
   */
  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvInputError;

  /**
   * The six percent views are plain TextView rather than AppCompatTextView, so only TextView
   * methods are available on them without a cast.
   */
  @NonNull
  public final TextView tvPercent05;

  @NonNull
  public final TextView tvPercent1;

  @NonNull
  public final TextView tvPercent2;

  @NonNull
  public final TextView tvPercent3;

  @NonNull
  public final TextView tvPercent4;

  @NonNull
  public final TextView tvPercent5;

  @NonNull
  public final AppCompatTextView tvSlippageHint;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vBgBottom;

  @NonNull
  public final View vEditBg;

  @NonNull
  public final View vRootBg;

  /**
   * Only stores the references; every non-null guarantee comes from the checks in bind.
   */
  private DialogSlippageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatEditText etInput,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvInputError, @NonNull TextView tvPercent05,
      @NonNull TextView tvPercent1, @NonNull TextView tvPercent2, @NonNull TextView tvPercent3,
      @NonNull TextView tvPercent4, @NonNull TextView tvPercent5,
      @NonNull AppCompatTextView tvSlippageHint, @NonNull AppCompatTextView tvTitle,
      @NonNull View vBgBottom, @NonNull View vEditBg, @NonNull View vRootBg) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvInputError = tvInputError;
    this.tvPercent05 = tvPercent05;
    this.tvPercent1 = tvPercent1;
    this.tvPercent2 = tvPercent2;
    this.tvPercent3 = tvPercent3;
    this.tvPercent4 = tvPercent4;
    this.tvPercent5 = tvPercent5;
    this.tvSlippageHint = tvSlippageHint;
    this.tvTitle = tvTitle;
    this.vBgBottom = vBgBottom;
    this.vEditBg = vEditBg;
    this.vRootBg = vRootBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any parent,
   * and the view is returned unattached.
   */
  @NonNull
  public static DialogSlippageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSlippageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment is decided below, so inflate itself
    // never adds the view.
    View root = inflater.inflate(R.layout.dialog_slippage, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view fails with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogSlippageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor, and id still holds the
    // id that was not found.
    missingId: {
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }
      id = R.id.etInput;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }
      // Looked up under iv_close, not ivClose, so changes to this view must use the snake_case id
      // in the layout.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }
      id = R.id.tvInputError;
      AppCompatTextView tvInputError = ViewBindings.findChildViewById(rootView, id);
      if (tvInputError == null) {
        break missingId;
      }
      // The lookup order decides which id is reported: if tvPercent05 and tvTitle were both
      // missing, only tvPercent05 would be named.
      id = R.id.tvPercent05;
      TextView tvPercent05 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent05 == null) {
        break missingId;
      }
      id = R.id.tvPercent1;
      TextView tvPercent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent1 == null) {
        break missingId;
      }
      id = R.id.tvPercent2;
      TextView tvPercent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent2 == null) {
        break missingId;
      }
      id = R.id.tvPercent3;
      TextView tvPercent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent3 == null) {
        break missingId;
      }
      id = R.id.tvPercent4;
      TextView tvPercent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent4 == null) {
        break missingId;
      }
      id = R.id.tvPercent5;
      TextView tvPercent5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent5 == null) {
        break missingId;
      }
      id = R.id.tvSlippageHint;
      AppCompatTextView tvSlippageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSlippageHint == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.vBgBottom;
      View vBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBgBottom == null) {
        break missingId;
      }
      id = R.id.vEditBg;
      View vEditBg = ViewBindings.findChildViewById(rootView, id);
      if (vEditBg == null) {
        break missingId;
      }
      id = R.id.vRootBg;
      View vRootBg = ViewBindings.findChildViewById(rootView, id);
      if (vRootBg == null) {
        break missingId;
      }

      // Reached only when all 16 lookups succeed. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new DialogSlippageBinding((ConstraintLayout) rootView, clRoot, etInput, ivClose,
          tvConfirm, tvInputError, tvPercent05, tvPercent1, tvPercent2, tvPercent3, tvPercent4,
          tvPercent5, tvSlippageHint, tvTitle, vBgBottom, vEditBg, vRootBg);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing etInput
    // gives a message ending in ":id/etInput".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
