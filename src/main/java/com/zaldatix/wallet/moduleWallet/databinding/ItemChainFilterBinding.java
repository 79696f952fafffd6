/*
 * Binds the item_chain_filter row: a ConstraintLayout root holding a checkbox, a ShapeImageView, a
 * ShapeView and a text view. The inflate overloads produce the view tree and defer to bind, which
 * resolves each child by id and returns an immutable holder. It throws a NullPointerException
 * naming the first id it cannot find, so a successful bind means all four fields are non-null.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeView;

public final class ItemChainFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbChainSelect;

  @NonNull
  public final ShapeImageView sivChainAvatar;

  @NonNull
  public final ShapeView svTronBg;

  @NonNull
  public final AppCompatTextView tvChainName;

  private ItemChainFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbChainSelect, @NonNull ShapeImageView sivChainAvatar,
      @NonNull ShapeView svTronBg, @NonNull AppCompatTextView tvChainName) {
    this.rootView = rootView;
    this.cbChainSelect = cbChainSelect;
    this.sivChainAvatar = sivChainAvatar;
    this.svTronBg = svTronBg;
    this.tvChainName = tvChainName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChainFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChainFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this row's root, not parent. Attaching,
    // when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.item_chain_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChainFilterBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, which names a missing view in the exception below.
    int id;
    // Ids here are camelCase and match the field names exactly. Renaming one in the layout breaks
    // the matching R.id reference below.
    missingId: {
      id = R.id.cbChainSelect;
      AppCompatCheckBox cbChainSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbChainSelect == null) {
        break missingId;
      }

      id = R.id.sivChainAvatar;
      ShapeImageView sivChainAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivChainAvatar == null) {
        break missingId;
      }

      id = R.id.svTronBg;
      ShapeView svTronBg = ViewBindings.findChildViewById(rootView, id);
      if (svTronBg == null) {
        break missingId;
      }

      id = R.id.tvChainName;
      AppCompatTextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root must be a ConstraintLayout for the cast
      // to pass.
      return new ItemChainFilterBinding((ConstraintLayout) rootView, cbChainSelect, sivChainAvatar,
          svTronBg, tvChainName);
    }
    // Example: if svTronBg is missing, the first two lookups succeed and the third breaks with id
    // set to R.id.svTronBg, so the message names svTronBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
