/*
 * Binds R.layout.activity_swap_select_crypto. inflate creates the view tree, and bind resolves
 * seven required views below a LinearLayout root into final fields. bind checks the ids in order
 * and throws a NullPointerException that names the first one missing, so a returned binding has
 * every field non-null. When attachToParent is true, inflate adds the root to the parent itself
 * after inflating, which needs a non-null parent.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ActivitySwapSelectCryptoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivChain;

  @NonNull
  public final ShapeLinearLayout llSelectNetwork;

  /**
   * The binding only holds this RecyclerView; it shows no items until the caller gives it a layout
   * manager and an adapter.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final AppCompatTextView tvChain;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivitySwapSelectCryptoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivChain,
      @NonNull ShapeLinearLayout llSelectNetwork, @NonNull RecyclerView rv,
      @NonNull RelativeLayout topBar, @NonNull AppCompatTextView tvChain,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivChain = ivChain;
    this.llSelectNetwork = llSelectNetwork;
    this.rv = rv;
    this.topBar = topBar;
    this.tvChain = tvChain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwapSelectCryptoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwapSelectCryptoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout's root; the add below attaches
    // it by hand.
    View root = inflater.inflate(R.layout.activity_swap_select_crypto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a LinearLayout, or the cast at the end throws ClassCastException.
   * For example, if rv were absent, iv_back, iv_chain and ll_select_network would be found first,
   * and the message would name rv.
   */
  @NonNull
  public static ActivitySwapSelectCryptoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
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
      ShapeLinearLayout llSelectNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llSelectNetwork == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_chain;
      AppCompatTextView tvChain = ViewBindings.findChildViewById(rootView, id);
      if (tvChain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySwapSelectCryptoBinding((LinearLayout) rootView, ivBack, ivChain,
          llSelectNetwork, rv, topBar, tvChain, tvTitle);
    }
    // Turns the failing id into its package:id/entry name for the message; an id unknown to the
    // resources throws Resources.NotFoundException instead.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
