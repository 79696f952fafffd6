/*
 * Binds the wallet filter dialog layout, a title text view and a RecyclerView named rvWallets. The
 * binding only locates these two children and sets no adapter on the list, leaving that to the
 * caller after inflate or bind returns.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

/**
 * Select the wallet filtering dialog box
 * */
public final class DialogWalletFilterBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvWallets;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogWalletFilterBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RecyclerView rvWallets, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvWallets = rvWallets;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back as the inflated layout even when attaching, because addView is called
    // here rather than letting the inflater attach and return parent.
    View root = inflater.inflate(R.layout.dialog_wallet_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvWallets;
      RecyclerView rvWallets = ViewBindings.findChildViewById(rootView, id);
      if (rvWallets == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both lookups succeeded here; the root must still be a ShapeConstraintLayout or the cast
      // throws.
      return new DialogWalletFilterBinding((ShapeConstraintLayout) rootView, rvWallets, tvTitle);
    }
    // If rvWallets is missing, id stays R.id.rvWallets and tvTitle is not looked up at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
