/*
 * Gives typed access to the views of the order detail layout, whose root is a ConstraintLayout.
 * inflate builds the tree from R.layout.activity_order_detail, optionally adds it to a parent, and
 * hands it to bind. bind looks up 17 child views in a fixed order, mostly TextViews named in Label
 * and Value pairs, and either builds the binding from all of them or throws, naming the first
 * missing id. Every field is final and non-null once construction succeeds.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

/**
 * There is no public constructor; bind and the inflate methods are the only ways to obtain an
 * instance.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBuyLabel;

  @NonNull
  public final TextView tvBuyValue;

  @NonNull
  public final TextView tvOrderNoLabel;

  @NonNull
  public final TextView tvOrderNoValue;

  @NonNull
  public final TextView tvPaymentLabel;

  @NonNull
  public final TextView tvPaymentValue;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvPriceValue;

  @NonNull
  public final TextView tvQuantityLabel;

  @NonNull
  public final TextView tvQuantityValue;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTimeValue;

  /**
   * Declared as a plain View, so any view class at R.id.vLine satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * Assigns the references that bind has already checked; it performs no checks of its own.
   */
  private ActivityOrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCopy,
      @NonNull ImageView ivStatus, @NonNull TextView tvAmount, @NonNull TextView tvBuyLabel,
      @NonNull TextView tvBuyValue, @NonNull TextView tvOrderNoLabel,
      @NonNull TextView tvOrderNoValue, @NonNull TextView tvPaymentLabel,
      @NonNull TextView tvPaymentValue, @NonNull TextView tvPriceLabel,
      @NonNull TextView tvPriceValue, @NonNull TextView tvQuantityLabel,
      @NonNull TextView tvQuantityValue, @NonNull TextView tvStatus, @NonNull TextView tvTimeLabel,
      @NonNull TextView tvTimeValue, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivStatus = ivStatus;
    this.tvAmount = tvAmount;
    this.tvBuyLabel = tvBuyLabel;
    this.tvBuyValue = tvBuyValue;
    this.tvOrderNoLabel = tvOrderNoLabel;
    this.tvOrderNoValue = tvOrderNoValue;
    this.tvPaymentLabel = tvPaymentLabel;
    this.tvPaymentValue = tvPaymentValue;
    this.tvPriceLabel = tvPriceLabel;
    this.tvPriceValue = tvPriceValue;
    this.tvQuantityLabel = tvQuantityLabel;
    this.tvQuantityValue = tvQuantityValue;
    this.tvStatus = tvStatus;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTimeValue = tvTimeValue;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as the ConstraintLayout type it was cast to in bind.
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; placing getRoot() in the hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; a given
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // Adding the view to the parent is a separate step, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path with id
    // holding the failing lookup. Example: if the first six views are found but tvOrderNoValue is
    // missing, id is R.id.tvOrderNoValue at the break.
    missingId: {
      id = R.id.ivCopy;
      // Returns null when no descendant has this id; a descendant of another class at the id makes
      // the typed assignment throw ClassCastException instead.
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBuyLabel;
      TextView tvBuyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyLabel == null) {
        break missingId;
      }

      id = R.id.tvBuyValue;
      TextView tvBuyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyValue == null) {
        break missingId;
      }

      id = R.id.tvOrderNoLabel;
      TextView tvOrderNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderNoValue;
      TextView tvOrderNoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoValue == null) {
        break missingId;
      }

      id = R.id.tvPaymentLabel;
      TextView tvPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvPaymentValue;
      TextView tvPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentValue == null) {
        break missingId;
      }

      id = R.id.tvPriceLabel;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvPriceValue;
      TextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tvQuantityLabel;
      TextView tvQuantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityLabel == null) {
        break missingId;
      }

      id = R.id.tvQuantityValue;
      TextView tvQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityValue == null) {
        break missingId;
      }

      // tvStatus and ivStatus are separate lookups, so either one can be the missing id named in
      // the error.
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvTimeValue;
      TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all 17 lookups returned non-null, so no field of the new binding is
      // null.
      return new ActivityOrderDetailBinding((ConstraintLayout) rootView, ivCopy, ivStatus, tvAmount,
          tvBuyLabel, tvBuyValue, tvOrderNoLabel, tvOrderNoValue, tvPaymentLabel, tvPaymentValue,
          tvPriceLabel, tvPriceValue, tvQuantityLabel, tvQuantityValue, tvStatus, tvTimeLabel,
          tvTimeValue, vLine);
    }
    // Only reached by a break; getResourceName resolves the numeric id into its package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the missing resource named, so a layout that lacks a
    // view fails at bind time rather than at a later use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
