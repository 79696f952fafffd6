/*
 * Binds the mnemonic-incorrect dialog, whose only looked-up child is the try-again view under a
 * ShapeLinearLayout root. With a single lookup, bind needs no labeled block. It throws a
 * NullPointerException with the resource name at once if the view is absent, and otherwise builds
 * the binding.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class DialogMnemonicIncorrectBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView tvTryAgain;

  private DialogMnemonicIncorrectBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView tvTryAgain) {
    this.rootView = rootView;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMnemonicIncorrectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMnemonicIncorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mnemonic_incorrect, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMnemonicIncorrectBinding bind(@NonNull View rootView) {
    int id = R.id.tv_try_again;
    ShapeTextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
    if (tvTryAgain == null) {
      // getResourceName turns the numeric id into its name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a ShapeLinearLayout.
    return new DialogMnemonicIncorrectBinding((ShapeLinearLayout) rootView, tvTryAgain);
  }
}
