/*
 * Holds typed references to the views of the item_nft layout under a ConstraintLayout root: a coin
 * image, a shaped icon, a content LinearLayout and two name texts. Both inflate methods pass the
 * inflated root to bind, which resolves the five children in order and gives them to the private
 * constructor, throwing on the first id that is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemNftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNtfName;

  private ItemNftBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivCoin,
      @NonNull ShapeableImageView ivIcon, @NonNull LinearLayout llContent,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNtfName) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.tvName = tvName;
    this.tvNtfName = tvNtfName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that match the
    // parent; the optional addView after it needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_nft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_coin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // findChildViewById searches inside each child of the root, so ids nested at any depth below
      // it are found, not only direct children.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Construction happens only after this last id is found, so a missing tv_ntf_name is
      // reported even though the four earlier views were found.
      id = R.id.tv_ntf_name;
      AppCompatTextView tvNtfName = ViewBindings.findChildViewById(rootView, id);
      if (tvNtfName == null) {
        break missingId;
      }

      return new ItemNftBinding((ConstraintLayout) rootView, ivCoin, ivIcon, llContent, tvName,
          tvNtfName);
    }
    // The name comes from the root's resources, so it reads like package:id/iv_icon when iv_icon
    // is the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
