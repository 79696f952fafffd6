/*
 * Binds the item_address_tag layout, whose root is itself the single text view, so bind does no
 * child lookups and only casts the root.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zaldatix.wallet.moduleWallet.R;

/**
 * rootView and tvAddress both refer to the same AppCompatTextView object.
 */
public final class ItemAddressTagBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvAddress;

  private ItemAddressTagBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvAddress) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root bind receives is the text view itself, even when a
    // parent is passed.
    View root = inflater.inflate(R.layout.item_address_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts instead of searching: the given view must be an AppCompatTextView, or ClassCastException
   * is thrown.
   */
  @NonNull
  public static ItemAddressTagBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass both casts, since casting null succeeds, and the
    // binding would hold null in fields marked non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view, so no id lookup is needed and no missing-view error is possible
    // here.
    AppCompatTextView tvAddress = (AppCompatTextView) rootView;

    return new ItemAddressTagBinding((AppCompatTextView) rootView, tvAddress);
  }
}
