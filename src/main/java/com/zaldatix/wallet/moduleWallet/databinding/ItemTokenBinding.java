/*
 * Maps the item_token layout to typed fields: a ConstraintLayout root holding a guideline, chain
 * and coin images and five text views. inflate builds the tree from the layout and passes the root
 * to bind, which finds each child by id in a fixed order. The binding is built only when all eight
 * children are present. The first missing child stops the lookups and raises a
 * NullPointerException naming its id, and the final fields are set only in the private
 * constructor.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTokenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is an invisible positioning helper, yet it is required like the visible children:
   * dropping it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CircleImageView ivChain;

  @NonNull
  public final CircleImageView ivCoin;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvCoinName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceChangeRat;

  @NonNull
  public final AppCompatTextView tvPriceRat;

  private ItemTokenBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull CircleImageView ivChain, @NonNull CircleImageView ivCoin,
      @NonNull AppCompatTextView tvBalance, @NonNull AppCompatTextView tvCoinName,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvPriceChangeRat,
      @NonNull AppCompatTextView tvPriceRat) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivChain = ivChain;
    this.ivCoin = ivCoin;
    this.tvBalance = tvBalance;
    this.tvCoinName = tvCoinName;
    this.tvPrice = tvPrice;
    this.tvPriceChangeRat = tvPriceChangeRat;
    this.tvPriceRat = tvPriceRat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without layout parameters from a container, and
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create layout parameters for the root
    // from that parent. The add itself is left to the check below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTokenBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run guideline first and tv_price_rat last. If iv_coin and tv_price are both
      // absent, the message names iv_coin, because the search stops at the first gap.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_chain;
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      CircleImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      AppCompatTextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_change_rat;
      AppCompatTextView tvPriceChangeRat = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceChangeRat == null) {
        break missingId;
      }

      id = R.id.tv_price_rat;
      AppCompatTextView tvPriceRat = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRat == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all children were found.
      return new ItemTokenBinding((ConstraintLayout) rootView, guideline, ivChain, ivCoin,
          tvBalance, tvCoinName, tvPrice, tvPriceChangeRat, tvPriceRat);
    }
    // The message carries the full resource name, for example one ending in id/tv_price_rat when
    // that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
