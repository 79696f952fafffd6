/*
 * Holds typed references to the views of the item_token_management_search layout: a RelativeLayout
 * containing an action image, a token image and two text views. inflate builds the tree and
 * forwards its root to bind. bind finds the four children by id in a fixed order. It either builds
 * the binding or throws a NullPointerException for the first id it could not find.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTokenManagementSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final CircleImageView ivToken;

  @NonNull
  public final TextView tvCoinAddress;

  @NonNull
  public final TextView tvName;

  private ItemTokenManagementSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivAction, @NonNull CircleImageView ivToken,
      @NonNull TextView tvCoinAddress, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAction = ivAction;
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
  public static ItemTokenManagementSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's own layout attributes get no container to turn them into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTokenManagementSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflating so that bind receives the layout root itself. With
    // attach true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_token_management_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTokenManagementSearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Search order is iv_action, iv_token, tv_coin_address, tv_name. When the block is left
      // early, id holds the lookup that failed.
      id = R.id.iv_action;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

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

      // The root is cast only now, so a root that is not a RelativeLayout fails with
      // ClassCastException after the children are found.
      return new ItemTokenManagementSearchBinding((RelativeLayout) rootView, ivAction, ivToken,
          tvCoinAddress, tvName);
    }
    // The resource name makes the message readable, for example one ending in id/iv_token when the
    // token image is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
