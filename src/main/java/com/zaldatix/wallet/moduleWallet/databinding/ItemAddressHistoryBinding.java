/*
 * Binds the item_address_history layout: a ConstraintLayout root with a guide view and two text
 * views. bind looks up guide, tv_address and tv_name in that order and throws NullPointerException
 * naming the first id that is missing. inflate goes through bind after inflating without
 * attaching, and attaches afterwards only if the caller asks for it.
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

public final class ItemAddressHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View guide;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemAddressHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View guide,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.guide = guide;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the view handed to bind is the layout's ConstraintLayout
    // root and never the parent.
    View root = inflater.inflate(R.layout.item_address_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout inflated from item_address_history, since it is cast to
   * that type before the constructor call.
   */
  @NonNull
  public static ItemAddressHistoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by resource name.
    int id;
    // The first null lookup breaks out with id still set. If guide is missing, neither text view
    // is looked up and the error names guide.
    missingId: {
      id = R.id.guide;
      View guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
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

      // Reached only when all three lookups returned non-null views.
      return new ItemAddressHistoryBinding((ConstraintLayout) rootView, guide, tvAddress, tvName);
    }
    // id holds the last value assigned before the break, which is the id of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
