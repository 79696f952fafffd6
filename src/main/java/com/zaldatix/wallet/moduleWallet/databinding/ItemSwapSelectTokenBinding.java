/*
 * Gives typed access to the item_swap_select_token layout. inflate builds the view tree and hands
 * its root to bind, which fetches the token image and the coin address and name text views by id.
 * bind then passes these, with the root, to the private constructor. The root must be a
 * RelativeLayout, and each child must be present, or bind throws a NullPointerException naming the
 * missing id.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSwapSelectTokenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivToken;

  @NonNull
  public final TextView tvCoinAddress;

  @NonNull
  public final TextView tvName;

  private ItemSwapSelectTokenBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivToken, @NonNull TextView tvCoinAddress, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivToken = ivToken;
    this.tvCoinAddress = tvCoinAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwapSelectTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater creates no layout parameters for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwapSelectTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_swap_select_token, parent, false);
    // Adding by hand after inflating with attach false gives the same tree as letting the inflater
    // attach. A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwapSelectTokenBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run iv_token, tv_coin_address, tv_name; if the first and last are both absent, the
      // message names iv_token.
      id = R.id.iv_token;
      CircleImageView ivToken = ViewBindings.findChildViewById(rootView, id);
      if (ivToken == null) {
        break missingId;
      }

      id = R.id.tv_coin_address;
      TextView tvCoinAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed, so a root that is not a
      // RelativeLayout surfaces as ClassCastException only when the children exist.
      return new ItemSwapSelectTokenBinding((RelativeLayout) rootView, ivToken, tvCoinAddress,
          tvName);
    }
    // getResourceName turns the failing int back into its package:type/entry name, for example one
    // ending in id/tv_coin_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
