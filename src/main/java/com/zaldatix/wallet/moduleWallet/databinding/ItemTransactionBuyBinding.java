/*
 * Binds the item_transaction_buy layout: a purchase row with a time, a status view and three label
 * and value text pairs for payment, quantity and unit price. inflate builds the view tree and
 * hands its root to bind, which looks up all nine children by id in a fixed order and passes them
 * to the private constructor. A missing view stops bind at that view and throws a
 * NullPointerException that names it. The status view is a ShapeTextView, while the others are
 * AppCompatTextView, so a layout that changes either widget type must also change its field here.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;
import com.hjq.shape.view.ShapeTextView;

public final class ItemTransactionBuyBinding implements ViewBinding {
  /**
   * The same object that bind received, exposed through getRoot for adding the item to a list or
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvBuyLabel;

  /**
   * This is the only field here that is not an AppCompatTextView. If the layout view under
   * tv_buy_status has another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvBuyStatus;

  @NonNull
  public final AppCompatTextView tvBuyTime;

  @NonNull
  public final AppCompatTextView tvPaymentLabel;

  /**
   * Each value view is paired with the label view just above it, and bind checks all of them in
   * the order declared.
   */
  @NonNull
  public final AppCompatTextView tvPaymentValue;

  @NonNull
  public final AppCompatTextView tvQuantityLabel;

  @NonNull
  public final AppCompatTextView tvQuantityValue;

  @NonNull
  public final AppCompatTextView tvUnitPriceLabel;

  @NonNull
  public final AppCompatTextView tvUnitPriceValue;

  private ItemTransactionBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvBuyLabel, @NonNull ShapeTextView tvBuyStatus,
      @NonNull AppCompatTextView tvBuyTime, @NonNull AppCompatTextView tvPaymentLabel,
      @NonNull AppCompatTextView tvPaymentValue, @NonNull AppCompatTextView tvQuantityLabel,
      @NonNull AppCompatTextView tvQuantityValue, @NonNull AppCompatTextView tvUnitPriceLabel,
      @NonNull AppCompatTextView tvUnitPriceValue) {
    this.rootView = rootView;
    this.tvBuyLabel = tvBuyLabel;
    this.tvBuyStatus = tvBuyStatus;
    this.tvBuyTime = tvBuyTime;
    this.tvPaymentLabel = tvPaymentLabel;
    this.tvPaymentValue = tvPaymentValue;
    this.tvQuantityLabel = tvQuantityLabel;
    this.tvQuantityValue = tvQuantityValue;
    this.tvUnitPriceLabel = tvUnitPriceLabel;
    this.tvUnitPriceValue = tvUnitPriceValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives the root no parent layout params, so any sizing that depends on the
    // container is lost until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, so the attach decision rests only on the branch
    // below, and bind gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_transaction_buy, parent, false);
    if (attachToParent) {
      // This line needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBuyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label marks a block that bind leaves early with break. Because id is set before every
    // lookup, the failure path after the block always reports the view that was null. For example,
    // a missing tv_quantity_value leaves the three views after it unchecked and yields a message
    // ending in id/tv_quantity_value.
    missingId: {
      id = R.id.tv_buy_label;
      AppCompatTextView tvBuyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyLabel == null) {
        break missingId;
      }

      id = R.id.tv_buy_status;
      ShapeTextView tvBuyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyStatus == null) {
        break missingId;
      }

      id = R.id.tv_buy_time;
      AppCompatTextView tvBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTime == null) {
        break missingId;
      }

      id = R.id.tv_payment_label;
      AppCompatTextView tvPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tv_payment_value;
      AppCompatTextView tvPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentValue == null) {
        break missingId;
      }

      id = R.id.tv_quantity_label;
      AppCompatTextView tvQuantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityLabel == null) {
        break missingId;
      }

      id = R.id.tv_quantity_value;
      AppCompatTextView tvQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityValue == null) {
        break missingId;
      }

      id = R.id.tv_unit_price_label;
      AppCompatTextView tvUnitPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_unit_price_value;
      AppCompatTextView tvUnitPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPriceValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemTransactionBuyBinding((ConstraintLayout) rootView, tvBuyLabel, tvBuyStatus,
          tvBuyTime, tvPaymentLabel, tvPaymentValue, tvQuantityLabel, tvQuantityValue,
          tvUnitPriceLabel, tvUnitPriceValue);
    }
    // getResourceName turns the int id into its readable resource name, so the message names the
    // view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
