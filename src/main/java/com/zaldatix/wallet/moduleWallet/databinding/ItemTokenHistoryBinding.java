/*
 * Binds the item_token_history layout: a ConstraintLayout root with one image view and four text
 * views. Either inflate overload builds the tree and calls bind, which looks up the five children
 * by id. bind stops at the first absent child and throws a NullPointerException with its resource
 * name. Otherwise it passes all five, with the root, to the private constructor. Only these final
 * view references are stored.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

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

import com.zaldatix.wallet.moduleWallet.R;

public final class ItemTokenHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemTokenHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAction, @NonNull AppCompatTextView tvAction,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.tvAction = tvAction;
    this.tvAddress = tvAddress;
    this.tvAmount = tvAmount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTokenHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the caller owns attaching the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTokenHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_token_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTokenHistoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The image view is checked first, so a layout missing both iv_action and tv_time reports
      // iv_action.
      id = R.id.iv_action;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.tv_action;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The root cast to ConstraintLayout
      // happens here and throws ClassCastException for another root type.
      return new ItemTokenHistoryBinding((ConstraintLayout) rootView, ivAction, tvAction,
          tvAddress, tvAmount, tvTime);
    }
    // getResourceName turns the int id back into its package:type/entry name, making the message
    // readable, for example one ending in id/tv_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
