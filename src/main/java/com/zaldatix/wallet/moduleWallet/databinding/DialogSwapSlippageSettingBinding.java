/*
 * Binds a dialog layout with a text input, a cancel icon and several ShapeTextView entries to
 * typed fields. inflate turns the layout into views and hands the root to bind. bind looks up each
 * child by id in a fixed order and constructs the binding only when every one is found. A missing
 * id stops the lookups and throws an exception naming that id. Callers then attach listeners and
 * read input through the final fields.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class DialogSwapSlippageSettingBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Holds whatever the user types. The binding does no parsing or range check on it, so any
   * validation belongs to the code that reads the text.
   */
  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final ShapeTextView tvApply;

  /**
   * The tvPercent fields are separate views with no grouping here. Any single-choice behaviour
   * among them has to be kept by the caller's listeners.
   */
  @NonNull
  public final ShapeTextView tvPercentDotFive;

  @NonNull
  public final ShapeTextView tvPercentDotOne;

  @NonNull
  public final ShapeTextView tvPercentFive;

  @NonNull
  public final ShapeTextView tvPercentOne;

  @NonNull
  public final ShapeTextView tvPercentTwo;

  /**
   * Reachable only through bind, which checks each view for null before calling, so none of the
   * stored references is null.
   */
  private DialogSwapSlippageSettingBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatEditText etInput, @NonNull AppCompatImageView ivCancel,
      @NonNull ShapeTextView tvApply, @NonNull ShapeTextView tvPercentDotFive,
      @NonNull ShapeTextView tvPercentDotOne, @NonNull ShapeTextView tvPercentFive,
      @NonNull ShapeTextView tvPercentOne, @NonNull ShapeTextView tvPercentTwo) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivCancel = ivCancel;
    this.tvApply = tvApply;
    this.tvPercentDotFive = tvPercentDotFive;
    this.tvPercentDotOne = tvPercentDotOne;
    this.tvPercentFive = tvPercentFive;
    this.tvPercentOne = tvPercentOne;
    this.tvPercentTwo = tvPercentTwo;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwapSlippageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static DialogSwapSlippageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_swap_slippage_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwapSlippageSettingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Breaking out of this block skips the return and falls through to the error path. The return
    // inside is the only exit that yields a binding.
    missingId: {
      id = R.id.et_input;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      ShapeTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_percent_dot_five;
      ShapeTextView tvPercentDotFive = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentDotFive == null) {
        break missingId;
      }

      id = R.id.tv_percent_dot_one;
      ShapeTextView tvPercentDotOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentDotOne == null) {
        break missingId;
      }

      id = R.id.tv_percent_five;
      ShapeTextView tvPercentFive = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentFive == null) {
        break missingId;
      }

      id = R.id.tv_percent_one;
      ShapeTextView tvPercentOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentOne == null) {
        break missingId;
      }

      id = R.id.tv_percent_two;
      ShapeTextView tvPercentTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentTwo == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Most of them share the ShapeTextView
      // type, so a swapped pair would still compile but bind the wrong views.
      return new DialogSwapSlippageSettingBinding((ShapeLinearLayout) rootView, etInput, ivCancel,
          tvApply, tvPercentDotFive, tvPercentDotOne, tvPercentFive, tvPercentOne, tvPercentTwo);
    }
    // Example: every view up to tv_percent_five exists but tv_percent_one does not. id is then
    // R.id.tv_percent_one here, and tv_percent_two is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
