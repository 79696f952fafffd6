/*
 * Binds the item_import_choose_chain row, a RelativeLayout with a checkbox, a chain image and a
 * chain label. inflate builds the tree and hands the root to bind, which finds the three children
 * by id and returns a holder with final public fields. The ids cb_select, iv_chain and tv_chain
 * are the same names used in item_buy_select_chain, but each lookup searches only under the root
 * passed in.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemImportChooseChainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final CircleImageView ivChain;

  @NonNull
  public final TextView tvChain;

  private ItemImportChooseChainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbSelect, @NonNull CircleImageView ivChain,
      @NonNull TextView tvChain) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivChain = ivChain;
    this.tvChain = tvChain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImportChooseChainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImportChooseChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the row itself; attaching to parent, if
    // asked, is a separate addView.
    View root = inflater.inflate(R.layout.item_import_choose_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImportChooseChainBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, which names a missing view in the exception below.
    int id;
    // The lookups follow field order, and a break leaves id at the view that was not found for the
    // message below.
    missingId: {
      id = R.id.cb_select;
      AppCompatCheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_chain;
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.tv_chain;
      TextView tvChain = ViewBindings.findChildViewById(rootView, id);
      if (tvChain == null) {
        break missingId;
      }

      // Only reached when all three views exist. The cast needs a RelativeLayout root.
      return new ItemImportChooseChainBinding((RelativeLayout) rootView, cbSelect, ivChain,
          tvChain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
