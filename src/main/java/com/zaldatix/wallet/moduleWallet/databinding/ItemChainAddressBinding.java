/*
 * Builds the holder for the item_chain_address row, whose root is a ConstraintLayout. inflate
 * creates the views and passes the root to bind, which collects a guideline, two image views and
 * two text views by id. All five are required, including the Guideline. It draws nothing, but
 * binding fails if it is absent under its id. The holder only keeps references and sets no text or
 * images itself.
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

public final class ItemChainAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemChainAddressBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guide,
      @NonNull AppCompatImageView ivCopy, @NonNull CircleImageView ivIcon,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.guide = guide;
    this.ivCopy = ivCopy;
    this.ivIcon = ivIcon;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChainAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChainAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params, not to attach. That suits containers that add
    // children on their own; attachToParent covers callers that want the row added right away.
    View root = inflater.inflate(R.layout.item_chain_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChainAddressBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, which names a missing view in the exception below.
    int id;
    // Each failed lookup jumps past the constructor call, leaving id at the view that was not
    // found.
    missingId: {
      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      CircleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; another root type throws ClassCastException here.
      return new ItemChainAddressBinding((ConstraintLayout) rootView, guide, ivCopy, ivIcon,
          tvAddress, tvName);
    }
    // getResourceName turns the numeric id into a readable name, so a missing tv_address gives a
    // message ending in package:id/tv_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
