/*
 * Binds the item_wallet_address layout: a circular wallet icon, the wallet name and an address
 * text view. inflate creates the view tree and passes the root to bind. bind looks up the three
 * children by id and returns a binding, or throws a NullPointerException that names the first
 * missing one.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemWalletAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CircleImageView, so the layout's iv_wallet_icon must be that class for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final CircleImageView ivWalletIcon;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvWalletName;

  private ItemWalletAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivWalletIcon, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvWalletName) {
    this.rootView = rootView;
    this.ivWalletIcon = ivWalletIcon;
    this.tvAddress = tvAddress;
    this.tvWalletName = tvWalletName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the item is not attached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. If attachToParent is true, addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_wallet_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Three lookups run in order, and id is updated before each one. If tv_address is missing,
    // tv_wallet_name is skipped and the message names tv_address.
    missingId: {
      id = R.id.iv_wallet_icon;
      CircleImageView ivWalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletIcon == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      AppCompatTextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast.
      return new ItemWalletAddressBinding((ConstraintLayout) rootView, ivWalletIcon, tvAddress,
          tvWalletName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
