/*
 * Wraps one inflated item_buy_select_crypto row. inflate builds the view tree and hands the root
 * to bind, which finds two image views and two text views by id under a RelativeLayout root and
 * stores them in final public fields. The constructor is private, so holders come only from these
 * static methods, and each field of a returned holder refers to a view that was found.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

public final class ItemBuySelectCryptoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivPayChannel;

  @NonNull
  public final TextView tvCrypto;

  @NonNull
  public final TextView tvPayChannel;

  private ItemBuySelectCryptoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivPayChannel,
      @NonNull TextView tvCrypto, @NonNull TextView tvPayChannel) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivPayChannel = ivPayChannel;
    this.tvCrypto = tvCrypto;
    this.tvPayChannel = tvPayChannel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuySelectCryptoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row, since a null parent leaves the inflater no container to take layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuySelectCryptoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is always the row root. When
    // attachToParent is true, the row is added to parent afterwards and before binding.
    View root = inflater.inflate(R.layout.item_buy_select_crypto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuySelectCryptoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, which names a missing view in the exception below.
    int id;
    // The order is ivArrow, ivPayChannel, tvCrypto, tvPayChannel. If several views are gone, only
    // the first one in that order is named.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_pay_channel;
      AppCompatImageView ivPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivPayChannel == null) {
        break missingId;
      }

      id = R.id.tv_crypto;
      TextView tvCrypto = ViewBindings.findChildViewById(rootView, id);
      if (tvCrypto == null) {
        break missingId;
      }

      id = R.id.tv_pay_channel;
      TextView tvPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayChannel == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root of any type other than RelativeLayout
      // makes the cast throw.
      return new ItemBuySelectCryptoBinding((RelativeLayout) rootView, ivArrow, ivPayChannel,
          tvCrypto, tvPayChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
