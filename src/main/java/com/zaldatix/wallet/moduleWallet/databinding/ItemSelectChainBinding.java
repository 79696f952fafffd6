/*
 * Holds typed references to the views of the item_select_chain layout: a selection mark, a token
 * icon and a name text, plus itemContainer, which is the root ConstraintLayout itself. Both
 * inflate methods end in bind, which takes the root as the container and then finds the three
 * children in order before building the holder through the private constructor.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSelectChainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final AppCompatImageView ivChainSelect;

  @NonNull
  public final CircleImageView ivToken;

  @NonNull
  public final TextView tvName;

  private ItemSelectChainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContainer, @NonNull AppCompatImageView ivChainSelect,
      @NonNull CircleImageView ivToken, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.ivChainSelect = ivChainSelect;
    this.ivToken = ivToken;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectChainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true the root is attached in the
    // next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectChainBinding bind(@NonNull View rootView) {
    // The root layout itself is the item container.
    ConstraintLayout itemContainer = (ConstraintLayout) rootView;

    // Breaks out with the id of the first missing child view.
    int id;
    // Because the cast above runs first, a root that is not a ConstraintLayout throws
    // ClassCastException before any child is looked up, unlike the missing-id message below.
    missingId: {
      id = R.id.ivChainSelect;
      AppCompatImageView ivChainSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivChainSelect == null) {
        break missingId;
      }

      id = R.id.iv_token;
      CircleImageView ivToken = ViewBindings.findChildViewById(rootView, id);
      if (ivToken == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // itemContainer and the root field point to the same object, so getRoot and itemContainer
      // can be used interchangeably.
      return new ItemSelectChainBinding((ConstraintLayout) rootView, itemContainer, ivChainSelect,
          ivToken, tvName);
    }
    // A missing iv_token, checked after ivChainSelect, yields a message naming iv_token, and
    // tvName is then not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
