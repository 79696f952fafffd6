/*
 * Binds the share dialog for wallet receive content and exposes its fields. These are its
 * containers, app icon and name, invitation code text, title and four LinearLayout rows. It also
 * holds a nested LayoutWalletReceiveContentBinding for the view at R.id.content. bind looks up
 * eleven children in order and wraps the content view in its own binding before going on, so that
 * nested binding exists before the later lookups run. Unlike the other dialogs here, the root is a
 * plain ConstraintLayout. Instances come only from bind, directly or through either inflate
 * overload.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

/**
 * Dialog for sharing the wallet receive content
 * */
public final class DialogWalletReceiveShareBinding implements ViewBinding {
  /**
   * A plain ConstraintLayout; bind casts the root to this type, so the layout's root element must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clShare;

  /**
   * A nested binding built from the view found at R.id.content, not the view itself.
   */
  @NonNull
  public final LayoutWalletReceiveContentBinding content;

  @NonNull
  public final ConstraintLayout flShare;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final LinearLayout llCopyLink;

  @NonNull
  public final LinearLayout llInvitationCoe;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llSaveBitmap;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvInvitationCode;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind passes the nested binding, not the raw content view, as content.
   */
  private DialogWalletReceiveShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShare, @NonNull LayoutWalletReceiveContentBinding content,
      @NonNull ConstraintLayout flShare, @NonNull AppCompatImageView ivAppIcon,
      @NonNull LinearLayout llCopyLink, @NonNull LinearLayout llInvitationCoe,
      @NonNull LinearLayout llMore, @NonNull LinearLayout llSaveBitmap,
      @NonNull TextView tvAppName, @NonNull TextView tvInvitationCode,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clShare = clShare;
    this.content = content;
    this.flShare = flShare;
    this.ivAppIcon = ivAppIcon;
    this.llCopyLink = llCopyLink;
    this.llInvitationCoe = llInvitationCoe;
    this.llMore = llMore;
    this.llSaveBitmap = llSaveBitmap;
    this.tvAppName = tvAppName;
    this.tvInvitationCode = tvInvitationCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletReceiveShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletReceiveShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching via addView rather than the inflater keeps root the inflated ConstraintLayout; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wallet_receive_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletReceiveShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clShare;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.content;
      // Typed as plain View since it is handed straight to LayoutWalletReceiveContentBinding.bind
      // rather than stored.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so if it throws, flShare and every later view go
      // unchecked and that exception reaches the caller instead of the missing-id one below.
      LayoutWalletReceiveContentBinding binding_content = LayoutWalletReceiveContentBinding.bind(content);

      id = R.id.flShare;
      ConstraintLayout flShare = ViewBindings.findChildViewById(rootView, id);
      if (flShare == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.llCopyLink;
      LinearLayout llCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (llCopyLink == null) {
        break missingId;
      }

      id = R.id.llInvitationCoe;
      LinearLayout llInvitationCoe = ViewBindings.findChildViewById(rootView, id);
      if (llInvitationCoe == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.llSaveBitmap;
      LinearLayout llSaveBitmap = ViewBindings.findChildViewById(rootView, id);
      if (llSaveBitmap == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvInvitationCode;
      TextView tvInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationCode == null) {
        break missingId;
      }

      // tvTitle is the last lookup, so reaching the constructor means all eleven children were
      // found.
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogWalletReceiveShareBinding((ConstraintLayout) rootView, clShare,
          binding_content, flShare, ivAppIcon, llCopyLink, llInvitationCoe, llMore, llSaveBitmap,
          tvAppName, tvInvitationCode, tvTitle);
    }
    // id names the first failed lookup; for instance, with clShare and content found but flShare
    // absent, the message names R.id.flShare and ivAppIcon onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
