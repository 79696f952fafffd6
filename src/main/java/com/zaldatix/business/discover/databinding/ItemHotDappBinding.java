/*
 * Wraps the item_hot_dapp layout, whose root is itself a TextView with no child views to look up,
 * so bind only checks and casts the root.
 */
package com.zaldatix.business.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldatix.business.discover.R;

public final class ItemHotDappBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemHotDappBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotDappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotDappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_dapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotDappBinding bind(@NonNull View rootView) {
    // The non-null annotation is not enforced at runtime, so a null root is rejected here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the inflated root to be a TextView, and any other type throws ClassCastException.
    return new ItemHotDappBinding((TextView) rootView);
  }
}
