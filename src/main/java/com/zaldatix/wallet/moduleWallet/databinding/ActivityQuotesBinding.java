/*
 * Builds and holds the view references for the activity_quotes layout. Both inflate overloads end
 * in bind, and bind is the only place an instance is created, through the private constructor.
 * bind looks up every required child view in a fixed order and stops at the first id it cannot
 * find, throwing a NullPointerException that names that id. A binding that is returned therefore
 * has every field non-null. The layout root must be a ConstraintLayout, because bind casts it to
 * that type.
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

import com.zaldatix.chart.charts.LineChart;
import com.zaldatix.wallet.moduleWallet.R;
import com.google.android.material.divider.MaterialDivider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds only the view references taken at bind time. If the layout is inflated again, a new
 * binding must be made from the new root, since these fields keep pointing at the old views.
 */
public final class ActivityQuotesBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot so that callers reach it the same way as with
   * any ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider chainDivider;

  /**
   * Declared as the chart library's LineChart. If a view of another class has the id chart, bind
   * fails when it assigns that view here, rather than later when the chart is used.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final CircleImageView ivChain;

  @NonNull
  public final CircleImageView ivTokenIcon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Like every public field here, tv1d is never null on a returned binding, because bind throws
   * before construction if any lookup fails.
   */
  @NonNull
  public final AppCompatTextView tv1d;

  @NonNull
  public final AppCompatTextView tv1m;

  @NonNull
  public final AppCompatTextView tv1w;

  @NonNull
  public final AppCompatTextView tv1y;

  @NonNull
  public final AppCompatTextView tv3y;

  @NonNull
  public final AppCompatTextView tvChain;

  @NonNull
  public final AppCompatTextView tvCirculatingSupply;

  @NonNull
  public final AppCompatTextView tvCirculatingSupplyValue;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvContractAddress;

  @NonNull
  public final AppCompatTextView tvContractAddressValue;

  @NonNull
  public final AppCompatTextView tvMarketCap;

  @NonNull
  public final AppCompatTextView tvMarketCapValue;

  @NonNull
  public final AppCompatTextView tvMarketQuotes;

  @NonNull
  public final AppCompatTextView tvOpenMainnet;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceChange;

  @NonNull
  public final AppCompatTextView tvTokenDetails;

  @NonNull
  public final AppCompatTextView tvTotalSupply;

  @NonNull
  public final AppCompatTextView tvTotalSupplyValue;

  /**
   * Private so that only bind, which has already null-checked each view, can create an instance.
   * The arguments follow the same order as the lookups in bind.
   */
  private ActivityQuotesBinding(@NonNull ConstraintLayout rootView,
                                @NonNull MaterialDivider chainDivider, @NonNull LineChart chart,
                                @NonNull ConstraintLayout clContent, @NonNull MaterialDivider divider,
                                @NonNull AppCompatImageView ivBack, @NonNull CircleImageView ivChain,
                                @NonNull CircleImageView ivTokenIcon,
                                @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView tv1d,
                                @NonNull AppCompatTextView tv1m, @NonNull AppCompatTextView tv1w,
                                @NonNull AppCompatTextView tv1y, @NonNull AppCompatTextView tv3y,
                                @NonNull AppCompatTextView tvChain,
                                @NonNull AppCompatTextView tvCirculatingSupply,
                                @NonNull AppCompatTextView tvCirculatingSupplyValue,
                                @NonNull AppCompatTextView tvCoin,
                                @NonNull AppCompatTextView tvContractAddress,
                                @NonNull AppCompatTextView tvContractAddressValue,
                                @NonNull AppCompatTextView tvMarketCap,
                                @NonNull AppCompatTextView tvMarketCapValue,
                                @NonNull AppCompatTextView tvMarketQuotes,
                                @NonNull AppCompatTextView tvOpenMainnet, @NonNull AppCompatTextView tvPrice,
                                @NonNull AppCompatTextView tvPriceChange,
                                @NonNull AppCompatTextView tvTokenDetails,
                                @NonNull AppCompatTextView tvTotalSupply,
                                @NonNull AppCompatTextView tvTotalSupplyValue) {
    this.rootView = rootView;
    this.chainDivider = chainDivider;
    this.chart = chart;
    this.clContent = clContent;
    this.divider = divider;
    this.ivBack = ivBack;
    this.ivChain = ivChain;
    this.ivTokenIcon = ivTokenIcon;
    this.refreshLayout = refreshLayout;
    this.tv1d = tv1d;
    this.tv1m = tv1m;
    this.tv1w = tv1w;
    this.tv1y = tv1y;
    this.tv3y = tv3y;
    this.tvChain = tvChain;
    this.tvCirculatingSupply = tvCirculatingSupply;
    this.tvCirculatingSupplyValue = tvCirculatingSupplyValue;
    this.tvCoin = tvCoin;
    this.tvContractAddress = tvContractAddress;
    this.tvContractAddressValue = tvContractAddressValue;
    this.tvMarketCap = tvMarketCap;
    this.tvMarketCapValue = tvMarketCapValue;
    this.tvMarketQuotes = tvMarketQuotes;
    this.tvOpenMainnet = tvOpenMainnet;
    this.tvPrice = tvPrice;
    this.tvPriceChange = tvPriceChange;
    this.tvTokenDetails = tvTokenDetails;
    this.tvTotalSupply = tvTotalSupply;
    this.tvTotalSupplyValue = tvTotalSupplyValue;
  }

  /**
   * Returns the exact root that bind received, cast to ConstraintLayout, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached.
   * The caller must add it to a window or container.
   */
  @NonNull
  public static ActivityQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added with
   * parent.addView.
   */
  @NonNull
  public static ActivityQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. With false, inflate returns the
    // layout root itself; with true it would return parent, which bind could not use. The root
    // still gets layout params from parent when parent is given.
    View root = inflater.inflate(R.layout.activity_quotes, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation gives the same tree as attaching during inflation,
      // while the layout root is still what gets passed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree that is already inflated, so it also works for views inflated by other means.
   * rootView itself must be the ConstraintLayout root.
   */
  @NonNull
  public static ActivityQuotesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block sends all 28 failed lookups to one shared error path after it, instead of
    // repeating the throw after each lookup.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that was not found.
      id = R.id.chain_divider;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none of them has the id.
      MaterialDivider chainDivider = ViewBindings.findChildViewById(rootView, id);
      if (chainDivider == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      // The order only affects the message. If both chart and tv_price are missing, chart is
      // checked second and tv_price twenty-fourth, so the exception names chart.
      if (chart == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_chain;
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.iv_token_icon;
      CircleImageView ivTokenIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenIcon == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_1d;
      AppCompatTextView tv1d = ViewBindings.findChildViewById(rootView, id);
      if (tv1d == null) {
        break missingId;
      }

      id = R.id.tv_1m;
      AppCompatTextView tv1m = ViewBindings.findChildViewById(rootView, id);
      if (tv1m == null) {
        break missingId;
      }

      id = R.id.tv_1w;
      AppCompatTextView tv1w = ViewBindings.findChildViewById(rootView, id);
      if (tv1w == null) {
        break missingId;
      }

      id = R.id.tv_1y;
      AppCompatTextView tv1y = ViewBindings.findChildViewById(rootView, id);
      if (tv1y == null) {
        break missingId;
      }

      id = R.id.tv_3y;
      AppCompatTextView tv3y = ViewBindings.findChildViewById(rootView, id);
      if (tv3y == null) {
        break missingId;
      }

      id = R.id.tv_chain;
      AppCompatTextView tvChain = ViewBindings.findChildViewById(rootView, id);
      if (tvChain == null) {
        break missingId;
      }

      id = R.id.tv_circulating_supply;
      AppCompatTextView tvCirculatingSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvCirculatingSupply == null) {
        break missingId;
      }

      id = R.id.tv_circulating_supply_value;
      AppCompatTextView tvCirculatingSupplyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCirculatingSupplyValue == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_contract_address;
      AppCompatTextView tvContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvContractAddress == null) {
        break missingId;
      }

      id = R.id.tv_contract_address_value;
      AppCompatTextView tvContractAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContractAddressValue == null) {
        break missingId;
      }

      id = R.id.tv_market_cap;
      AppCompatTextView tvMarketCap = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketCap == null) {
        break missingId;
      }

      id = R.id.tv_market_cap_value;
      AppCompatTextView tvMarketCapValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketCapValue == null) {
        break missingId;
      }

      id = R.id.tv_market_quotes;
      AppCompatTextView tvMarketQuotes = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketQuotes == null) {
        break missingId;
      }

      id = R.id.tv_open_mainnet;
      AppCompatTextView tvOpenMainnet = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMainnet == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_change;
      AppCompatTextView tvPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceChange == null) {
        break missingId;
      }

      id = R.id.tv_token_details;
      AppCompatTextView tvTokenDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenDetails == null) {
        break missingId;
      }

      id = R.id.tv_total_supply;
      AppCompatTextView tvTotalSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSupply == null) {
        break missingId;
      }

      id = R.id.tv_total_supply_value;
      AppCompatTextView tvTotalSupplyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSupplyValue == null) {
        break missingId;
      }

      // Reached only when all 28 lookups found a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityQuotesBinding((ConstraintLayout) rootView, chainDivider, chart, clContent,
          divider, ivBack, ivChain, ivTokenIcon, refreshLayout, tv1d, tv1m, tv1w, tv1y, tv3y,
          tvChain, tvCirculatingSupply, tvCirculatingSupplyValue, tvCoin, tvContractAddress,
          tvContractAddressValue, tvMarketCap, tvMarketCapValue, tvMarketQuotes, tvOpenMainnet,
          tvPrice, tvPriceChange, tvTokenDetails, tvTotalSupply, tvTotalSupplyValue);
    }
    // Reached only through a break. getResourceName turns the integer id into its full name in
    // package:type/entry form; for example, the entry part reads tv_price when that view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps bind's @NonNull promise. The message includes
    // the resource name found just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
