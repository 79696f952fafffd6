/*
 * Wraps the swap screen layout, R.layout.activity_swap_action, in an object that holds typed
 * references to thirty of its views plus its RelativeLayout root. Both inflate overloads inflate
 * the layout and hand the result to bind. bind looks up every required id under the root, stops at
 * the first one missing and throws a NullPointerException that names it. Only bind calls the
 * private constructor, so any instance has every field set and non-null. The fields are final, so
 * one instance stays tied to one inflated view tree, and a fresh inflation needs a fresh binding.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySwapActionBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and read through getRoot. It is typed RelativeLayout
   * because bind casts the view it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etFromInput;

  @NonNull
  public final AppCompatEditText etToInput;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ShapeImageView ivExchange;

  /**
   * CircleImageView draws its image clipped to a circle; only the two token icons here use that
   * class.
   */
  @NonNull
  public final CircleImageView ivFromToken;

  @NonNull
  public final CircleImageView ivToToken;

  @NonNull
  public final ShapeImageView ivUnitConversion;

  @NonNull
  public final LinearLayout llFromContainer;

  @NonNull
  public final LinearLayout llFromSelect;

  @NonNull
  public final LinearLayout llFromTokenContainer;

  @NonNull
  public final ShapeLinearLayout llSlippageSetting;

  @NonNull
  public final LinearLayout llToContainer;

  @NonNull
  public final LinearLayout llToSelect;

  @NonNull
  public final LinearLayout llToTokenContainer;

  /**
   * A RelativeLayout nested inside the root and distinct from it; bind finds it by R.id.top_bar,
   * not by position.
   */
  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvFromChain;

  @NonNull
  public final TextView tvFromToken;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMinimumReceived;

  @NonNull
  public final TextView tvNetworkFee;

  @NonNull
  public final TextView tvPriceImpact;

  @NonNull
  public final TextView tvProvider;

  @NonNull
  public final TextView tvSlippage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToChain;

  @NonNull
  public final TextView tvToToken;

  @NonNull
  public final TextView tvTxFee;

  @NonNull
  public final TextView tvUnitConversion;

  /**
   * Only stores its arguments. The parameter order matches the field order and the single call in
   * bind. Adding a view therefore means changing the field, this parameter list, the assignments
   * and bind together, or arguments of the same type, such as the many TextViews, can be silently
   * swapped.
   */
  private ActivitySwapActionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etFromInput, @NonNull AppCompatEditText etToInput,
      @NonNull AppCompatImageView ivBack, @NonNull ShapeImageView ivExchange,
      @NonNull CircleImageView ivFromToken, @NonNull CircleImageView ivToToken,
      @NonNull ShapeImageView ivUnitConversion, @NonNull LinearLayout llFromContainer,
      @NonNull LinearLayout llFromSelect, @NonNull LinearLayout llFromTokenContainer,
      @NonNull ShapeLinearLayout llSlippageSetting, @NonNull LinearLayout llToContainer,
      @NonNull LinearLayout llToSelect, @NonNull LinearLayout llToTokenContainer,
      @NonNull RelativeLayout topBar, @NonNull TextView tvAvailable,
      @NonNull ShapeTextView tvConfirm, @NonNull TextView tvFromChain, @NonNull TextView tvFromToken,
      @NonNull TextView tvMax, @NonNull TextView tvMinimumReceived, @NonNull TextView tvNetworkFee,
      @NonNull TextView tvPriceImpact, @NonNull TextView tvProvider, @NonNull TextView tvSlippage,
      @NonNull TextView tvTitle, @NonNull TextView tvToChain, @NonNull TextView tvToToken,
      @NonNull TextView tvTxFee, @NonNull TextView tvUnitConversion) {
    this.rootView = rootView;
    this.etFromInput = etFromInput;
    this.etToInput = etToInput;
    this.ivBack = ivBack;
    this.ivExchange = ivExchange;
    this.ivFromToken = ivFromToken;
    this.ivToToken = ivToToken;
    this.ivUnitConversion = ivUnitConversion;
    this.llFromContainer = llFromContainer;
    this.llFromSelect = llFromSelect;
    this.llFromTokenContainer = llFromTokenContainer;
    this.llSlippageSetting = llSlippageSetting;
    this.llToContainer = llToContainer;
    this.llToSelect = llToSelect;
    this.llToTokenContainer = llToTokenContainer;
    this.topBar = topBar;
    this.tvAvailable = tvAvailable;
    this.tvConfirm = tvConfirm;
    this.tvFromChain = tvFromChain;
    this.tvFromToken = tvFromToken;
    this.tvMax = tvMax;
    this.tvMinimumReceived = tvMinimumReceived;
    this.tvNetworkFee = tvNetworkFee;
    this.tvPriceImpact = tvPriceImpact;
    this.tvProvider = tvProvider;
    this.tvSlippage = tvSlippage;
    this.tvTitle = tvTitle;
    this.tvToChain = tvToChain;
    this.tvToToken = tvToToken;
    this.tvTxFee = tvTxFee;
    this.tvUnitConversion = tvUnitConversion;
  }

  /**
   * Returns the same root view that bind received, which an activity can pass to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the layout's root layout parameters are not resolved against any container
   * and nothing is attached.
   */
  @NonNull
  public static ActivitySwapActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when the caller asks to attach, then adds the root
   * itself. A given parent still supplies layout parameters, and the binding is built on the
   * layout's own root rather than on the parent. When attachToParent is true, parent must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static ActivitySwapActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_swap_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a required view is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySwapActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      id = R.id.et_from_input;
      AppCompatEditText etFromInput = ViewBindings.findChildViewById(rootView, id);
      if (etFromInput == null) {
        break missingId;
      }

      id = R.id.et_to_input;
      AppCompatEditText etToInput = ViewBindings.findChildViewById(rootView, id);
      if (etToInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_exchange;
      ShapeImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.iv_from_token;
      CircleImageView ivFromToken = ViewBindings.findChildViewById(rootView, id);
      if (ivFromToken == null) {
        break missingId;
      }

      id = R.id.iv_to_token;
      CircleImageView ivToToken = ViewBindings.findChildViewById(rootView, id);
      if (ivToToken == null) {
        break missingId;
      }

      id = R.id.iv_unit_conversion;
      ShapeImageView ivUnitConversion = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitConversion == null) {
        break missingId;
      }

      id = R.id.ll_from_container;
      LinearLayout llFromContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFromContainer == null) {
        break missingId;
      }

      id = R.id.ll_from_select;
      LinearLayout llFromSelect = ViewBindings.findChildViewById(rootView, id);
      if (llFromSelect == null) {
        break missingId;
      }

      id = R.id.ll_from_token_container;
      LinearLayout llFromTokenContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFromTokenContainer == null) {
        break missingId;
      }

      id = R.id.ll_slippage_setting;
      ShapeLinearLayout llSlippageSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSlippageSetting == null) {
        break missingId;
      }

      id = R.id.ll_to_container;
      LinearLayout llToContainer = ViewBindings.findChildViewById(rootView, id);
      if (llToContainer == null) {
        break missingId;
      }

      id = R.id.ll_to_select;
      LinearLayout llToSelect = ViewBindings.findChildViewById(rootView, id);
      if (llToSelect == null) {
        break missingId;
      }

      id = R.id.ll_to_token_container;
      LinearLayout llToTokenContainer = ViewBindings.findChildViewById(rootView, id);
      if (llToTokenContainer == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_from_chain;
      TextView tvFromChain = ViewBindings.findChildViewById(rootView, id);
      if (tvFromChain == null) {
        break missingId;
      }

      id = R.id.tv_from_token;
      TextView tvFromToken = ViewBindings.findChildViewById(rootView, id);
      if (tvFromToken == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_minimum_received;
      TextView tvMinimumReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimumReceived == null) {
        break missingId;
      }

      id = R.id.tv_network_fee;
      TextView tvNetworkFee = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkFee == null) {
        break missingId;
      }

      id = R.id.tv_price_impact;
      TextView tvPriceImpact = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceImpact == null) {
        break missingId;
      }

      id = R.id.tv_provider;
      TextView tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tv_slippage;
      TextView tvSlippage = ViewBindings.findChildViewById(rootView, id);
      if (tvSlippage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_chain;
      TextView tvToChain = ViewBindings.findChildViewById(rootView, id);
      if (tvToChain == null) {
        break missingId;
      }

      id = R.id.tv_to_token;
      TextView tvToToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToToken == null) {
        break missingId;
      }

      id = R.id.tv_tx_fee;
      TextView tvTxFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTxFee == null) {
        break missingId;
      }

      id = R.id.tv_unit_conversion;
      TextView tvUnitConversion = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitConversion == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned a view; the local variables go to the
      // constructor in its parameter order.
      return new ActivitySwapActionBinding((RelativeLayout) rootView, etFromInput, etToInput,
          ivBack, ivExchange, ivFromToken, ivToToken, ivUnitConversion, llFromContainer,
          llFromSelect, llFromTokenContainer, llSlippageSetting, llToContainer, llToSelect,
          llToTokenContainer, topBar, tvAvailable, tvConfirm, tvFromChain, tvFromToken, tvMax,
          tvMinimumReceived, tvNetworkFee, tvPriceImpact, tvProvider, tvSlippage, tvTitle, tvToChain,
          tvToToken, tvTxFee, tvUnitConversion);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends in id/
    // and the missing entry name. It throws Resources.NotFoundException instead if the id is
    // unknown to these resources.
    String resourceName = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
