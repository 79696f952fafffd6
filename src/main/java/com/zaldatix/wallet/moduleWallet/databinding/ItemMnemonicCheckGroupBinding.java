/*
 * Binds the item_mnemonic_check_group row: a ConstraintLayout root with a nested RecyclerView and
 * two text views. inflate creates the tree and calls bind, which resolves the three children by id
 * and returns an immutable holder. Nothing here sets an adapter or layout manager on rv; the
 * holder only exposes it. A missing id makes bind throw, naming that id.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

public final class ItemMnemonicCheckGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView tvMnemonic;

  @NonNull
  public final AppCompatTextView tvSeq;

  private ItemMnemonicCheckGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rv, @NonNull AppCompatTextView tvMnemonic,
      @NonNull AppCompatTextView tvSeq) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvMnemonic = tvMnemonic;
    this.tvSeq = tvSeq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMnemonicCheckGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is built with no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMnemonicCheckGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, so the returned view is the row root and not parent.
    // The addView below attaches it when requested.
    View root = inflater.inflate(R.layout.item_mnemonic_check_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMnemonicCheckGroupBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, which names a missing view in the exception below.
    int id;
    // The checks run rv, tvMnemonic, tvSeq, and the first one not found stops the block, so later
    // views are never looked up.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_mnemonic;
      AppCompatTextView tvMnemonic = ViewBindings.findChildViewById(rootView, id);
      if (tvMnemonic == null) {
        break missingId;
      }

      id = R.id.tv_seq;
      AppCompatTextView tvSeq = ViewBindings.findChildViewById(rootView, id);
      if (tvSeq == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast requires the root to be a ConstraintLayout.
      return new ItemMnemonicCheckGroupBinding((ConstraintLayout) rootView, rv, tvMnemonic, tvSeq);
    }
    // Example: if tv_seq is absent, rv and tv_mnemonic pass, and id is left at R.id.tv_seq for
    // this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
