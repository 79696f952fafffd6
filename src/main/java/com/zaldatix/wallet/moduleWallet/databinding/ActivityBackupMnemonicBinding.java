/*
 * Wraps activity_backup_mnemonic in eight final view fields under a ConstraintLayout root, built
 * from a fresh inflation or from a view inflated elsewhere. The inflate overloads delegate to
 * bind. bind looks up each id in order, keeps the id being tried, and leaves its labeled block on
 * the first null so the message can name it. The returned object never changes its fields, so it
 * stays tied to the tree it was bound to.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

/**
 * Views of activity_backup_mnemonic: the wallet's name and icon, the dismissable note, the word
 * grid and the copy and continue actions.
 */
public final class ActivityBackupMnemonicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Typed as the platform ImageView rather than AppCompatImageView like the other images. Either
   * class under this id satisfies the lookup, since AppCompatImageView extends ImageView.
   */
  @NonNull
  public final ImageView ivWalletIcon;

  /**
   * The lookup assigns to RelativeLayout. A view of an unrelated class under rl_note_warming makes
   * bind fail with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final RelativeLayout rlNoteWarming;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView tvContinue;

  @NonNull
  public final AppCompatTextView tvCopyAction;

  @NonNull
  public final AppCompatTextView tvWalletName;

  private ActivityBackupMnemonicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivClose,
      @NonNull ImageView ivWalletIcon, @NonNull RelativeLayout rlNoteWarming,
      @NonNull RecyclerView rv, @NonNull AppCompatTextView tvContinue,
      @NonNull AppCompatTextView tvCopyAction, @NonNull AppCompatTextView tvWalletName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivWalletIcon = ivWalletIcon;
    this.rlNoteWarming = rlNoteWarming;
    this.rv = rv;
    this.tvContinue = tvContinue;
    this.tvCopyAction = tvCopyAction;
    this.tvWalletName = tvWalletName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupMnemonicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupMnemonicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never requested from the inflater. The flag instead drives the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_backup_mnemonic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupMnemonicBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_wallet_icon;
      ImageView ivWalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletIcon == null) {
        break missingId;
      }

      id = R.id.rl_note_warming;
      RelativeLayout rlNoteWarming = ViewBindings.findChildViewById(rootView, id);
      if (rlNoteWarming == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      AppCompatTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_copy_action;
      AppCompatTextView tvCopyAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyAction == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      AppCompatTextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed, so a wrong root class surfaces as
      // ClassCastException rather than the missing-view message.
      return new ActivityBackupMnemonicBinding((ConstraintLayout) rootView, ivBack, ivClose,
          ivWalletIcon, rlNoteWarming, rv, tvContinue, tvCopyAction, tvWalletName);
    }
    // Example: with rv missing, iv_back through rl_note_warming are found and id is R.id.rv at the
    // break. tv_continue, tv_copy_action and tv_wallet_name are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
