/*
 * Turns the item_buy_select_chain layout into a holder of typed views. The inflate overloads build
 * the view tree and pass its root to bind, which looks up five required children by id and keeps
 * them, with the RelativeLayout root, in final fields. Callers fill the row through the public
 * fields and place it with getRoot. Binding stops at the first child it cannot find and throws, so
 * a layout edit that drops or renames an id fails on the first bind.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemBuySelectChainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final CircleImageView ivChain;

  @NonNull
  public final LinearLayout llFirstCryptoTypeContainer;

  @NonNull
  public final TextView tvChain;

  @NonNull
  public final TextView tvNetwork;

  private ItemBuySelectChainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbSelect, @NonNull CircleImageView ivChain,
      @NonNull LinearLayout llFirstCryptoTypeContainer, @NonNull TextView tvChain,
      @NonNull TextView tvNetwork) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivChain = ivChain;
    this.llFirstCryptoTypeContainer = llFirstCryptoTypeContainer;
    this.tvChain = tvChain;
    this.tvNetwork = tvNetwork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuySelectChainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuySelectChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because LayoutInflater would otherwise return the parent instead
    // of the item root. Passing parent still lets the root's layout params be built for that
    // container, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_buy_select_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuySelectChainBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, which names a missing view in the exception below.
    int id;
    // Lookups run in field order, and a break skips every later lookup, so only the earliest
    // missing view is reported. Reaching the return means all five were found.
    missingId: {
      id = R.id.cb_select;
      AppCompatCheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_chain;
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.ll_first_crypto_type_container;
      LinearLayout llFirstCryptoTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFirstCryptoTypeContainer == null) {
        break missingId;
      }

      id = R.id.tv_chain;
      TextView tvChain = ViewBindings.findChildViewById(rootView, id);
      if (tvChain == null) {
        break missingId;
      }

      id = R.id.tv_network;
      TextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemBuySelectChainBinding((RelativeLayout) rootView, cbSelect, ivChain,
          llFirstCryptoTypeContainer, tvChain, tvNetwork);
    }
    // Example: if iv_chain is absent, id still holds R.id.iv_chain, so the message ends with its
    // resource name in package:id/iv_chain form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
