/*
 * Wraps the views of the wallet detail layout in one object, so callers reach them through typed
 * fields instead of repeated id lookups. Either inflate method loads the layout resource and hands
 * its root to bind. bind finds each required child by id, stops at the first one that is absent
 * and reports it in a NullPointerException; otherwise it passes every view to the private
 * constructor. Each field is final and set once there, so a binding holds the same views for its
 * whole lifetime, and getRoot returns the whole tree.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityWalletDetailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type narrows the ViewBinding
   * contract to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so those views can be shown or hidden together.
   */
  @NonNull
  public final Group gBackup;

  @NonNull
  public final AppCompatImageView ivBackupArrow;

  @NonNull
  public final ShapeImageView sivAvatar;

  @NonNull
  public final ShapeTextView stvRemove;

  @NonNull
  public final AppCompatTextView tvBackup;

  @NonNull
  public final AppCompatTextView tvBackupValue;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  @NonNull
  public final AppCompatTextView tvCreateTimeValue;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNameTitle;

  @NonNull
  public final AppCompatTextView tvNameValue;

  @NonNull
  public final AppCompatTextView tvPrivateKey;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned
   * non-null.
   */
  private ActivityWalletDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Group gBackup,
      @NonNull AppCompatImageView ivBackupArrow, @NonNull ShapeImageView sivAvatar,
      @NonNull ShapeTextView stvRemove, @NonNull AppCompatTextView tvBackup,
      @NonNull AppCompatTextView tvBackupValue, @NonNull AppCompatTextView tvCreateTime,
      @NonNull AppCompatTextView tvCreateTimeValue, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNameTitle, @NonNull AppCompatTextView tvNameValue,
      @NonNull AppCompatTextView tvPrivateKey, @NonNull View vLine) {
    this.rootView = rootView;
    this.gBackup = gBackup;
    this.ivBackupArrow = ivBackupArrow;
    this.sivAvatar = sivAvatar;
    this.stvRemove = stvRemove;
    this.tvBackup = tvBackup;
    this.tvBackupValue = tvBackupValue;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeValue = tvCreateTimeValue;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvNameValue = tvNameValue;
    this.tvPrivateKey = tvPrivateKey;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent; a non-null parent still supplies layout params for the root, and any
    // attaching is done in the next step.
    View root = inflater.inflate(R.layout.activity_wallet_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view is reported even though the root may
    // already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWalletDetailBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in the order below and the first absent id wins: if both tv_backup and v_line
    // were absent, the message would name tv_backup and v_line would never be searched.
    missingId: {
      id = R.id.g_backup;
      Group gBackup = ViewBindings.findChildViewById(rootView, id);
      if (gBackup == null) {
        break missingId;
      }

      id = R.id.iv_backup_arrow;
      AppCompatImageView ivBackupArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackupArrow == null) {
        break missingId;
      }

      id = R.id.siv_avatar;
      ShapeImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.stv_remove;
      ShapeTextView stvRemove = ViewBindings.findChildViewById(rootView, id);
      if (stvRemove == null) {
        break missingId;
      }

      id = R.id.tv_backup;
      AppCompatTextView tvBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvBackup == null) {
        break missingId;
      }

      id = R.id.tv_backup_value;
      AppCompatTextView tvBackupValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupValue == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      AppCompatTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_create_time_value;
      AppCompatTextView tvCreateTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      AppCompatTextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_value;
      AppCompatTextView tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tv_private_key;
      AppCompatTextView tvPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateKey == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout, for example when bind is handed the root of a
      // different layout.
      return new ActivityWalletDetailBinding((ConstraintLayout) rootView, gBackup, ivBackupArrow,
          sivAvatar, stvRemove, tvBackup, tvBackupValue, tvCreateTime, tvCreateTimeValue, tvName,
          tvNameTitle, tvNameValue, tvPrivateKey, vLine);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns that
    // numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
