/*
 * Wraps the unable-to-delete-wallet dialog layout so callers reach its icon, title, tip and close
 * views as typed fields. Both inflate overloads end in bind. bind looks up every required child
 * under the root and throws, naming the first one absent. Otherwise it builds the holder through
 * the private constructor, and getRoot returns that root for display.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * Unable to delete wallet dialog
 * */
public final class DialogUnableDeleteWalletBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, whose return type is narrowed to ShapeConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ShapeTextView tvClose;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogUnableDeleteWalletBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull ShapeTextView tvClose,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvClose = tvClose;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnableDeleteWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnableDeleteWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attaching
    // separately keeps root as the inflated layout rather than parent; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_unable_delete_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnableDeleteWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvClose;
      ShapeTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvTip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a ShapeConstraintLayout root; another root type throws ClassCastException
      // here.
      return new DialogUnableDeleteWalletBinding((ShapeConstraintLayout) rootView, ivIcon, tvClose,
          tvTip, tvTitle);
    }
    // Reached only by a break, so id holds the first failed lookup: if ivIcon is found but tvClose
    // is not, the message names R.id.tvClose in package:id/tvClose form and tvTip and tvTitle are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
