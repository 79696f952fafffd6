/*
 * Binds the views of the item_select_token_operate_search_search layout to typed fields. Either
 * inflate overload builds the view tree from that layout and passes its root to bind. bind looks
 * up the token image and the two text views by id and hands them, with the root, to the private
 * constructor. The root is a LinearLayout that also serves as itemContainer, so both fields hold
 * the same object. A missing child makes bind throw a NullPointerException naming the first absent
 * id; otherwise each final field is set once.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSelectTokenOperateSearchSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, cast in bind, not a separate child found by id.
   */
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final CircleImageView ivToken;

  @NonNull
  public final TextView tvCoinAddress;

  @NonNull
  public final TextView tvName;

  private ItemSelectTokenOperateSearchSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContainer, @NonNull CircleImageView ivToken,
      @NonNull TextView tvCoinAddress, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.ivToken = ivToken;
    this.tvCoinAddress = tvCoinAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater builds no layout parameters for the root from a container,
   * and the caller decides where the view goes.
   */
  @NonNull
  public static ItemSelectTokenOperateSearchSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTokenOperateSearchSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done by hand below, and with attachToParent true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_select_token_operate_search_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTokenOperateSearchSearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // A root of any other view type ends in ClassCastException here, before any lookup runs.
      LinearLayout itemContainer = (LinearLayout) rootView;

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

      return new ItemSelectTokenOperateSearchSearchBinding((LinearLayout) rootView, itemContainer,
          ivToken, tvCoinAddress, tvName);
    }
    // getResourceName gives the id's full name, so a layout lacking tv_name yields a message
    // ending in id/tv_name. With several absent views, only the first one checked is named, in the
    // order iv_token, tv_coin_address, tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
