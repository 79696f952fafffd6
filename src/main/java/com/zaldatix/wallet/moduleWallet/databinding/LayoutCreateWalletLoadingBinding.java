/*
 * Binds the layout_create_wallet_loading layout, whose FrameLayout root holds a background view,
 * an icon and a tip text. An inflate overload creates the tree and passes its root to bind. bind
 * finds the three children in a fixed order and throws naming the first id that is absent.
 * Otherwise it hands them to the private constructor, whose final fields keep them for the
 * binding's lifetime.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

public final class LayoutCreateWalletLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View loadingBg;

  @NonNull
  public final AppCompatImageView loadingIcon;

  @NonNull
  public final AppCompatTextView tvLoadingTip;

  private LayoutCreateWalletLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull View loadingBg, @NonNull AppCompatImageView loadingIcon,
      @NonNull AppCompatTextView tvLoadingTip) {
    this.rootView = rootView;
    this.loadingBg = loadingBg;
    this.loadingIcon = loadingIcon;
    this.tvLoadingTip = tvLoadingTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Checks loading_bg, then loading_icon, then tv_loading_tip, and stops at the first miss; if the
   * icon and the tip are both absent, the message names loading_icon. The root must be a
   * FrameLayout or the cast below throws.
   */
  @NonNull
  public static LayoutCreateWalletLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.loading_bg;
      View loadingBg = ViewBindings.findChildViewById(rootView, id);
      if (loadingBg == null) {
        break missingId;
      }

      id = R.id.loading_icon;
      AppCompatImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.tv_loading_tip;
      AppCompatTextView tvLoadingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTip == null) {
        break missingId;
      }

      return new LayoutCreateWalletLoadingBinding((FrameLayout) rootView, loadingBg, loadingIcon,
          tvLoadingTip);
    }
    // Converts the id that caused the break into its resource name, so the message names the
    // missing entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutCreateWalletLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateWalletLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root itself, not the parent;
    // when attachToParent is true the root is added to the parent by addView, and only after that
    // is it bound.
    View root = inflater.inflate(R.layout.layout_create_wallet_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
