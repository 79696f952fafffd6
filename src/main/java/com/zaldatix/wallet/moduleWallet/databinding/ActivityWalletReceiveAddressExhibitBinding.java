/*
 * Binds the receive-address layout. The two inflate methods load it and pass its root to bind,
 * which looks up the back, copy and share views plus a nested layout under the id content. bind
 * wraps that nested layout with LayoutWalletReceiveContentBinding.bind, so its children are
 * reached through the content field rather than directly. A missing view ends bind with a
 * NullPointerException that names it.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

public final class ActivityWalletReceiveAddressExhibitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding of its own rather than a raw view, built from the child found under the id content.
   */
  @NonNull
  public final LayoutWalletReceiveContentBinding content;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvShare;

  private ActivityWalletReceiveAddressExhibitBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutWalletReceiveContentBinding content, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatTextView tvCopy, @NonNull AppCompatTextView tvShare) {
    this.rootView = rootView;
    this.content = content;
    this.ivBack = ivBack;
    this.tvCopy = tvCopy;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletReceiveAddressExhibitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletReceiveAddressExhibitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallet_receive_address_exhibit, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletReceiveAddressExhibitBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Runs before ivBack is searched, so an exception from the nested bind passes straight out
      // and the remaining outer views are never checked.
      LayoutWalletReceiveContentBinding binding_content = LayoutWalletReceiveContentBinding.bind(content);

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new ActivityWalletReceiveAddressExhibitBinding((ConstraintLayout) rootView,
          binding_content, ivBack, tvCopy, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
