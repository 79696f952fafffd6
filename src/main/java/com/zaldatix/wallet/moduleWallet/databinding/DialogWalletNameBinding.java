/*
 * Binds the wallet name dialog layout, giving typed access to its close and clear icons, the name
 * input and its title, the text views tvCount and tvError, the save control and the dialog title.
 * Callers go through inflate or bind. bind resolves all eight children in a fixed order and throws
 * at the first absent id, so the private constructor always receives non-null views. The binding
 * adds no listeners or text handling, leaving that to its user.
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
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

/**
 * Wallet name dialog
 * */
public final class DialogWalletNameBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ShapeConstraintLayout; bind casts the root to this type.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The one editable view bound here, taken from R.id.set_name.
   */
  @NonNull
  public final ShapeEditText setName;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvNameTitle;

  @NonNull
  public final ShapeTextView tvSave;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way an instance is made, and it passes every view non-null.
   */
  private DialogWalletNameBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivClose,
      @NonNull ShapeEditText setName, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvNameTitle,
      @NonNull ShapeTextView tvSave, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.setName = setName;
    this.tvCount = tvCount;
    this.tvError = tvError;
    this.tvNameTitle = tvNameTitle;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned root the inflated layout; attaching happens through addView, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_wallet_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order is iv_clear, iv_close, set_name, tv_count, tv_error, tv_name_title, tv_save,
      // tv_title; only the first missing one is ever reported.
      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.set_name;
      ShapeEditText setName = ViewBindings.findChildViewById(rootView, id);
      if (setName == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      AppCompatTextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight views exist at this point; a root that is not a ShapeConstraintLayout throws
      // ClassCastException instead.
      return new DialogWalletNameBinding((ShapeConstraintLayout) rootView, ivClear, ivClose, setName,
          tvCount, tvError, tvNameTitle, tvSave, tvTitle);
    }
    // Example: if the first five lookups resolve and tv_name_title fails, id is R.id.tv_name_title
    // and the message names it, even if tv_save is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
