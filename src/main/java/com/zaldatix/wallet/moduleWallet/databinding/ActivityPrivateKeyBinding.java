/*
 * Binds the private key list layout, a ConstraintLayout holding one RecyclerView with id rv_keys.
 * inflate builds the view tree and passes its root to bind, which fetches the list or throws an
 * exception naming the absent id.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

public final class ActivityPrivateKeyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvKeys;

  private ActivityPrivateKeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvKeys) {
    this.rootView = rootView;
    this.rvKeys = rvKeys;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. When attachToParent is true, the view is added to
    // parent below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_private_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateKeyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The XML id is rv_keys while the field is rvKeys, so renaming the id in the layout has to
      // be matched here.
      id = R.id.rv_keys;
      RecyclerView rvKeys = ViewBindings.findChildViewById(rootView, id);
      if (rvKeys == null) {
        break missingId;
      }

      // Only reached when rvKeys was found. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityPrivateKeyBinding((ConstraintLayout) rootView, rvKeys);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
