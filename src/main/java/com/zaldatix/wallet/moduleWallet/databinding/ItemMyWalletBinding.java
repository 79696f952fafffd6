/*
 * Holds typed references to the views of the item_my_wallet layout under a ConstraintLayout root:
 * a wallet icon, address, amount, backup and name texts, and a divider. Both inflate methods end
 * in bind, which resolves the six children in a fixed order and hands them to the private
 * constructor, so only bind creates instances. Lookups stop at the first child that is absent, so
 * the thrown message names just that one even when others are missing too.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMyWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivWalletIcon;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvBackup;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final View viewDivider;

  private ItemMyWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivWalletIcon, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvBackup,
      @NonNull AppCompatTextView tvName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivWalletIcon = ivWalletIcon;
    this.tvAddress = tvAddress;
    this.tvAmount = tvAmount;
    this.tvBackup = tvBackup;
    this.tvName = tvName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater only uses parent to derive the root's layout params;
    // the optional add follows, and calling with true and a null parent fails there.
    View root = inflater.inflate(R.layout.item_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyWalletBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both tv_amount and tv_name are missing,
      // the error names tv_amount because it is checked first.
      id = R.id.iv_wallet_icon;
      ShapeableImageView ivWalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletIcon == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_backup;
      AppCompatTextView tvBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvBackup == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all six children are found; a root of
      // another type then ends in ClassCastException instead of the missing-view error.
      return new ItemMyWalletBinding((ConstraintLayout) rootView, ivWalletIcon, tvAddress, tvAmount,
          tvBackup, tvName, viewDivider);
    }
    // The String local may share the label's name because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
