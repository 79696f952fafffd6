/*
 * Holds typed references to the select checkbox, network icon and network name text of the
 * item_net layout, whose root is a LinearLayout. Inflation and binding both go through bind, which
 * finds the three children in order and builds the holder via the private constructor, throwing on
 * the first id it cannot find.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemNetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final CircleImageView ivNetIcon;

  @NonNull
  public final AppCompatTextView tvNetName;

  private ItemNetBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull CircleImageView ivNetIcon, @NonNull AppCompatTextView tvNetName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivNetIcon = ivNetIcon;
    this.tvNetName = tvNetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; attaching is a separate step, so attachToParent
    // true requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cb_select;
      // The result is cast to the local's declared type on assignment, so a child of another class
      // under this id fails with ClassCastException.
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_net_icon;
      CircleImageView ivNetIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNetIcon == null) {
        break missingId;
      }

      id = R.id.tv_net_name;
      AppCompatTextView tvNetName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetName == null) {
        break missingId;
      }

      return new ItemNetBinding((LinearLayout) rootView, cbSelect, ivNetIcon, tvNetName);
    }
    // If cb_select is absent, the message names it at once and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
