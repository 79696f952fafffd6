/*
 * Binds the layout_wallet_receive_content layout, a ConstraintLayout with two circular images, a
 * QR-code image and four text views. An inflate overload builds the tree and hands the root to
 * bind. bind walks the seven ids in a fixed order, throws naming the first that is missing, and
 * otherwise passes all seven views to the private constructor. The resulting final fields give
 * callers typed access with no further lookups.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutWalletReceiveContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Circular image views from the hdodenhof circleimageview library, found by the ivChain and
   * ivCoin ids.
   */
  @NonNull
  public final CircleImageView ivChain;

  @NonNull
  public final CircleImageView ivCoin;

  /**
   * Plain AppCompat image view, found by the ivQrCode id.
   */
  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final AppCompatTextView tvChainReceive;

  @NonNull
  public final AppCompatTextView tvCoinAddress;

  @NonNull
  public final AppCompatTextView tvCoinReceive;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  /**
   * Private, so a binding exists only after all seven views have been found.
   */
  private LayoutWalletReceiveContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivChain, @NonNull CircleImageView ivCoin,
      @NonNull AppCompatImageView ivQrCode, @NonNull AppCompatTextView tvChainReceive,
      @NonNull AppCompatTextView tvCoinAddress, @NonNull AppCompatTextView tvCoinReceive,
      @NonNull AppCompatTextView tvSubTitle) {
    this.rootView = rootView;
    this.ivChain = ivChain;
    this.ivCoin = ivCoin;
    this.ivQrCode = ivQrCode;
    this.tvChainReceive = tvChainReceive;
    this.tvCoinAddress = tvCoinAddress;
    this.tvCoinReceive = tvCoinReceive;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks ivChain, ivCoin, ivQrCode, tvChainReceive, tvCoinAddress, tvCoinReceive and tvSubTitle
   * in that order, stopping at the first miss; if, say, ivQrCode and tvSubTitle are both absent,
   * the message names ivQrCode. Each lookup reassigns id before searching, so at the break id
   * always holds the view that failed.
   */
  @NonNull
  public static LayoutWalletReceiveContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivChain;
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      CircleImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tvChainReceive;
      AppCompatTextView tvChainReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvChainReceive == null) {
        break missingId;
      }

      id = R.id.tvCoinAddress;
      AppCompatTextView tvCoinAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAddress == null) {
        break missingId;
      }

      id = R.id.tvCoinReceive;
      AppCompatTextView tvCoinReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinReceive == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root must be a ConstraintLayout
      // or this cast throws.
      return new LayoutWalletReceiveContentBinding((ConstraintLayout) rootView, ivChain, ivCoin,
          ivQrCode, tvChainReceive, tvCoinAddress, tvCoinReceive, tvSubTitle);
    }
    // Resolves the failing id to its resource name, for example id/tvCoinAddress, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutWalletReceiveContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletReceiveContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than the parent; a given
    // parent only supplies layout params, and attaching is done by addView before bind runs.
    View root = inflater.inflate(R.layout.layout_wallet_receive_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
