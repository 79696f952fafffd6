/*
 * Binds activity_address_book to three typed fields under a LinearLayout root, either by inflating
 * the layout or by wrapping an existing tree. bind resolves the ids in a fixed order and returns
 * the binding only when all three are found. Otherwise it throws naming the first one missing.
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

/** Typed references to the views of activity_address_book; bind throws when one is missing. */
public final class ActivityAddressBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvChain;

  @NonNull
  public final AppCompatTextView tvAddAddress;

  private ActivityAddressBookBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvChain, @NonNull AppCompatTextView tvAddAddress) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvChain = rvChain;
    this.tvAddAddress = tvAddAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params here. Adding the root to it is left to
    // the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBookBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_chain;
      RecyclerView rvChain = ViewBindings.findChildViewById(rootView, id);
      if (rvChain == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      AppCompatTextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      // The root cast runs after all three lookups, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityAddressBookBinding((LinearLayout) rootView, ivBack, rvChain, tvAddAddress);
    }
    // Example: if rv_chain is absent, iv_back is found and the break fires with id set to
    // R.id.rv_chain. tv_add_address is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
