/*
 * Binds the item_token_operation layout to final typed fields: a ConstraintLayout with a
 * guideline, chain, coin and operation images and four text views. inflate creates the tree from
 * the layout and passes its root to bind. bind searches the eight children by id one after another
 * and, if each is present, builds the binding with the root through the private constructor. When
 * a child is absent, the search stops and a NullPointerException names that child's resource id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTokenOperationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required even though a Guideline draws nothing; a layout without it makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CircleImageView ivChain;

  @NonNull
  public final CircleImageView ivCoin;

  /**
   * Unlike the two circle images, this is an AppCompatImageView. A view of an unrelated type under
   * iv_operation fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final AppCompatImageView ivOperation;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvCoinName;

  @NonNull
  public final AppCompatTextView tvPrice;

  private ItemTokenOperationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull CircleImageView ivChain,
      @NonNull CircleImageView ivCoin, @NonNull AppCompatImageView ivOperation,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvCoinName, @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivChain = ivChain;
    this.ivCoin = ivCoin;
    this.ivOperation = ivOperation;
    this.tvAddress = tvAddress;
    this.tvBalance = tvBalance;
    this.tvCoinName = tvCoinName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTokenOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTokenOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. Adding the root is the explicit
    // step below, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_token_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTokenOperationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Eight lookups follow in a fixed order from guideline to tv_price. A layout missing both
      // iv_operation and tv_balance reports iv_operation, the earlier one.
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

      id = R.id.iv_operation;
      AppCompatImageView ivOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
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

      // The ConstraintLayout cast of the root happens only after every lookup succeeded.
      return new ItemTokenOperationBinding((ConstraintLayout) rootView, guideline, ivChain, ivCoin,
          ivOperation, tvAddress, tvBalance, tvCoinName, tvPrice);
    }
    // getResourceName maps the failing int back to a package:type/entry string, so a missing
    // tv_price gives a message ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
