/*
 * Binds the purchase-token screen layout to typed references for its root ConstraintLayout and
 * twenty-two child views. Callers reach it through inflate, which builds the view tree from
 * R.layout.activity_purchase_token and hands the root to bind, or they call bind directly on a
 * view inflated elsewhere. bind resolves every child by resource id in a fixed order and
 * constructs the object only once all of them are found, so every public field is non-null
 * afterwards. If an id is missing, bind instead throws a NullPointerException naming the first
 * missing resource. The constructor is private, so bind is the only path to an instance.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the references as final fields, so one binding instance maps to exactly one inflated view
 * tree, and a new tree needs a new bind call.
 */
public final class ActivityPurchaseTokenBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; getRoot returns it, and bind casts the view it
   * receives to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnNextStep;

  @NonNull
  public final AppCompatEditText etPayAmount;

  @NonNull
  public final AppCompatImageView ivChainIcon;

  @NonNull
  public final CircleImageView ivCoinIcon;

  @NonNull
  public final AppCompatImageView ivOrderHistory;

  @NonNull
  public final AppCompatImageView ivPayArrow;

  @NonNull
  public final AppCompatImageView ivPayFlag;

  @NonNull
  public final AppCompatImageView ivProviderIcon;

  @NonNull
  public final AppCompatImageView ivReceiveArrow;

  @NonNull
  public final ShapeView svAddressBg;

  @NonNull
  public final ShapeView svPayBg;

  @NonNull
  public final ShapeView svProviderBg;

  @NonNull
  public final ShapeView svReceiveBg;

  @NonNull
  public final AppCompatTextView tvAddressLabel;

  @NonNull
  public final AppCompatTextView tvAddressValue;

  @NonNull
  public final AppCompatTextView tvPayCurrency;

  @NonNull
  public final AppCompatTextView tvPayLabel;

  @NonNull
  public final AppCompatTextView tvProviderLabel;

  @NonNull
  public final AppCompatTextView tvProviderName;

  @NonNull
  public final AppCompatTextView tvReceiveAmount;

  @NonNull
  public final AppCompatTextView tvReceiveCurrency;

  @NonNull
  public final AppCompatTextView tvReceiveLabel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores each reference without checking again.
   */
  private ActivityPurchaseTokenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btnNextStep, @NonNull AppCompatEditText etPayAmount,
      @NonNull AppCompatImageView ivChainIcon, @NonNull CircleImageView ivCoinIcon,
      @NonNull AppCompatImageView ivOrderHistory, @NonNull AppCompatImageView ivPayArrow,
      @NonNull AppCompatImageView ivPayFlag, @NonNull AppCompatImageView ivProviderIcon,
      @NonNull AppCompatImageView ivReceiveArrow, @NonNull ShapeView svAddressBg,
      @NonNull ShapeView svPayBg, @NonNull ShapeView svProviderBg, @NonNull ShapeView svReceiveBg,
      @NonNull AppCompatTextView tvAddressLabel, @NonNull AppCompatTextView tvAddressValue,
      @NonNull AppCompatTextView tvPayCurrency, @NonNull AppCompatTextView tvPayLabel,
      @NonNull AppCompatTextView tvProviderLabel, @NonNull AppCompatTextView tvProviderName,
      @NonNull AppCompatTextView tvReceiveAmount, @NonNull AppCompatTextView tvReceiveCurrency,
      @NonNull AppCompatTextView tvReceiveLabel) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.etPayAmount = etPayAmount;
    this.ivChainIcon = ivChainIcon;
    this.ivCoinIcon = ivCoinIcon;
    this.ivOrderHistory = ivOrderHistory;
    this.ivPayArrow = ivPayArrow;
    this.ivPayFlag = ivPayFlag;
    this.ivProviderIcon = ivProviderIcon;
    this.ivReceiveArrow = ivReceiveArrow;
    this.svAddressBg = svAddressBg;
    this.svPayBg = svPayBg;
    this.svProviderBg = svProviderBg;
    this.svReceiveBg = svReceiveBg;
    this.tvAddressLabel = tvAddressLabel;
    this.tvAddressValue = tvAddressValue;
    this.tvPayCurrency = tvPayCurrency;
    this.tvPayLabel = tvPayLabel;
    this.tvProviderLabel = tvProviderLabel;
    this.tvProviderName = tvProviderName;
    this.tvReceiveAmount = tvReceiveAmount;
    this.tvReceiveCurrency = tvReceiveCurrency;
    this.tvReceiveLabel = tvReceiveLabel;
  }

  /**
   * Satisfies ViewBinding by returning the same root view that bind received, which a caller can
   * pass to setContentView or add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have nothing to resolve against and the result
   * stays detached until the caller places it.
   */
  @NonNull
  public static ActivityPurchaseTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot: with true, LayoutInflater would return the parent
    // rather than the layout's own root, and bind needs that root. A given parent still supplies
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_purchase_token, parent, false);
    // Attaching is done by hand afterwards; attachToParent true requires a non-null parent,
    // otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any required id makes bind throw here, after the root may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids, but rootView itself must be a
   * ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityPurchaseTokenBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // The labeled block gives every failure one shared exit. A break skips the constructor call
    // and leaves id holding the id that failed. For example, a layout lacking tv_pay_label exits
    // after btn_next_step through tv_pay_currency were found, with id set to R.id.tv_pay_label.
    missingId: {
      id = R.id.btn_next_step;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches. The generic result is cast to ShapeTextView on assignment, so a view
      // of another class under this id throws ClassCastException.
      ShapeTextView btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.et_pay_amount;
      AppCompatEditText etPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (etPayAmount == null) {
        break missingId;
      }

      id = R.id.iv_chain_icon;
      AppCompatImageView ivChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChainIcon == null) {
        break missingId;
      }

      id = R.id.iv_coin_icon;
      CircleImageView ivCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.iv_order_history;
      AppCompatImageView ivOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderHistory == null) {
        break missingId;
      }

      id = R.id.iv_pay_arrow;
      AppCompatImageView ivPayArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPayArrow == null) {
        break missingId;
      }

      id = R.id.iv_pay_flag;
      AppCompatImageView ivPayFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivPayFlag == null) {
        break missingId;
      }

      id = R.id.iv_provider_icon;
      AppCompatImageView ivProviderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProviderIcon == null) {
        break missingId;
      }

      id = R.id.iv_receive_arrow;
      AppCompatImageView ivReceiveArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiveArrow == null) {
        break missingId;
      }

      id = R.id.sv_address_bg;
      ShapeView svAddressBg = ViewBindings.findChildViewById(rootView, id);
      if (svAddressBg == null) {
        break missingId;
      }

      id = R.id.sv_pay_bg;
      ShapeView svPayBg = ViewBindings.findChildViewById(rootView, id);
      if (svPayBg == null) {
        break missingId;
      }

      id = R.id.sv_provider_bg;
      ShapeView svProviderBg = ViewBindings.findChildViewById(rootView, id);
      if (svProviderBg == null) {
        break missingId;
      }

      // The order of these checks only decides which id is reported when several are missing; each
      // lookup is independent of the others.
      id = R.id.sv_receive_bg;
      ShapeView svReceiveBg = ViewBindings.findChildViewById(rootView, id);
      if (svReceiveBg == null) {
        break missingId;
      }

      id = R.id.tv_address_label;
      AppCompatTextView tvAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLabel == null) {
        break missingId;
      }

      id = R.id.tv_address_value;
      AppCompatTextView tvAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressValue == null) {
        break missingId;
      }

      id = R.id.tv_pay_currency;
      AppCompatTextView tvPayCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCurrency == null) {
        break missingId;
      }

      id = R.id.tv_pay_label;
      AppCompatTextView tvPayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayLabel == null) {
        break missingId;
      }

      id = R.id.tv_provider_label;
      AppCompatTextView tvProviderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderLabel == null) {
        break missingId;
      }

      id = R.id.tv_provider_name;
      AppCompatTextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      id = R.id.tv_receive_amount;
      AppCompatTextView tvReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_receive_currency;
      AppCompatTextView tvReceiveCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCurrency == null) {
        break missingId;
      }

      id = R.id.tv_receive_label;
      AppCompatTextView tvReceiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveLabel == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups have succeeded. The cast assumes the layout's
      // root is a ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityPurchaseTokenBinding((ConstraintLayout) rootView, btnNextStep,
          etPayAmount, ivChainIcon, ivCoinIcon, ivOrderHistory, ivPayArrow, ivPayFlag,
          ivProviderIcon, ivReceiveArrow, svAddressBg, svPayBg, svProviderBg, svReceiveBg,
          tvAddressLabel, tvAddressValue, tvPayCurrency, tvPayLabel, tvProviderLabel,
          tvProviderName, tvReceiveAmount, tvReceiveCurrency, tvReceiveLabel);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message identifies the view, for example ending in
    // id/tv_pay_label.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException rather than returning null, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
