/*
 * Binds activity_buy_select_crypto to five typed views under a LinearLayout root, one of which is
 * itself a LinearLayout. The inflate overloads delegate to bind. bind resolves the ids in a fixed
 * order, remembers the id being tried, and builds the binding only when every lookup succeeds. The
 * fields are final, so the binding stays tied to the tree it was created from.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaldatix.wallet.moduleWallet.R;

/** Typed references to the views of activity_buy_select_crypto; bind throws when one is missing. */
public final class ActivityBuySelectCryptoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivChain;

  /**
   * Shares its class with the root but is a separate field, filled by the ll_select_network lookup
   * rather than by the root cast.
   */
  @NonNull
  public final LinearLayout llSelectNetwork;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView tvChain;

  private ActivityBuySelectCryptoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivChain, @NonNull LinearLayout llSelectNetwork, @NonNull RecyclerView rv, @NonNull AppCompatTextView tvChain) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivChain = ivChain;
    this.llSelectNetwork = llSelectNetwork;
    this.rv = rv;
    this.tvChain = tvChain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuySelectCryptoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuySelectCryptoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not passed to the inflater. Attaching happens through addView, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_buy_select_crypto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuySelectCryptoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it still names the id that failed.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_chain;
      AppCompatImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.ll_select_network;
      LinearLayout llSelectNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llSelectNetwork == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_chain;
      AppCompatTextView tvChain = ViewBindings.findChildViewById(rootView, id);
      if (tvChain == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout, even after every child
      // was found.
      return new ActivityBuySelectCryptoBinding((LinearLayout) rootView, ivBack, ivChain, llSelectNetwork, rv, tvChain);
    }
    // Example: without tv_chain, the four earlier lookups succeed and the message names tv_chain's
    // resource. With both iv_chain and rv missing, only iv_chain is reported, since the block
    // exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
