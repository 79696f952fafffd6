/*
 * Exposes the views of the private key export layout, rooted in a ConstraintLayout: two constraint
 * Groups, three image views, four ShapeTextViews and three tip text views. inflate produces the
 * view tree and passes it to bind. bind resolves the twelve ids in a fixed order and only then
 * constructs the binding, so a caller gets either every field non-null or an exception. The Groups
 * are ConstraintLayout helpers that apply their visibility to the views they reference, letting
 * callers show or hide the views listed under g_qr and g_warning as units.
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
import com.hjq.shape.view.ShapeTextView;

public final class ActivityPrivateKeyExportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint Group: setting its visibility applies to every view it references in the layout
   * XML. gWarning behaves the same way for its own set.
   */
  @NonNull
  public final Group gQr;

  @NonNull
  public final Group gWarning;

  @NonNull
  public final AppCompatImageView ivChainLogo;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final AppCompatImageView ivView;

  @NonNull
  public final ShapeTextView stvCopy;

  @NonNull
  public final ShapeTextView stvPrivateKey;

  @NonNull
  public final ShapeTextView stvViewQr;

  @NonNull
  public final ShapeTextView stvWarning;

  @NonNull
  public final AppCompatTextView tvTipOne;

  @NonNull
  public final AppCompatTextView tvTipThree;

  @NonNull
  public final AppCompatTextView tvTipTwo;

  private ActivityPrivateKeyExportBinding(@NonNull ConstraintLayout rootView, @NonNull Group gQr,
      @NonNull Group gWarning, @NonNull AppCompatImageView ivChainLogo,
      @NonNull AppCompatImageView ivQrCode, @NonNull AppCompatImageView ivView,
      @NonNull ShapeTextView stvCopy, @NonNull ShapeTextView stvPrivateKey,
      @NonNull ShapeTextView stvViewQr, @NonNull ShapeTextView stvWarning,
      @NonNull AppCompatTextView tvTipOne, @NonNull AppCompatTextView tvTipThree,
      @NonNull AppCompatTextView tvTipTwo) {
    this.rootView = rootView;
    this.gQr = gQr;
    this.gWarning = gWarning;
    this.ivChainLogo = ivChainLogo;
    this.ivQrCode = ivQrCode;
    this.ivView = ivView;
    this.stvCopy = stvCopy;
    this.stvPrivateKey = stvPrivateKey;
    this.stvViewQr = stvViewQr;
    this.stvWarning = stvWarning;
    this.tvTipOne = tvTipOne;
    this.tvTipThree = tvTipThree;
    this.tvTipTwo = tvTipTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateKeyExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateKeyExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, with parent used only for layout params. Attaching
    // happens through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_private_key_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateKeyExportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Ids are checked in the order written, g_qr first and tv_tip_two last. If only iv_qr_code and
    // tv_tip_one were missing, the exception would name iv_qr_code, the earlier of the two, and
    // tv_tip_one would never be looked up.
    missingId: {
      id = R.id.g_qr;
      Group gQr = ViewBindings.findChildViewById(rootView, id);
      if (gQr == null) {
        break missingId;
      }

      id = R.id.g_warning;
      Group gWarning = ViewBindings.findChildViewById(rootView, id);
      if (gWarning == null) {
        break missingId;
      }

      id = R.id.iv_chain_logo;
      AppCompatImageView ivChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChainLogo == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_view;
      AppCompatImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.stv_copy;
      ShapeTextView stvCopy = ViewBindings.findChildViewById(rootView, id);
      if (stvCopy == null) {
        break missingId;
      }

      id = R.id.stv_private_key;
      ShapeTextView stvPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (stvPrivateKey == null) {
        break missingId;
      }

      id = R.id.stv_view_qr;
      ShapeTextView stvViewQr = ViewBindings.findChildViewById(rootView, id);
      if (stvViewQr == null) {
        break missingId;
      }

      id = R.id.stv_warning;
      ShapeTextView stvWarning = ViewBindings.findChildViewById(rootView, id);
      if (stvWarning == null) {
        break missingId;
      }

      id = R.id.tv_tip_one;
      AppCompatTextView tvTipOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTipOne == null) {
        break missingId;
      }

      id = R.id.tv_tip_three;
      AppCompatTextView tvTipThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTipThree == null) {
        break missingId;
      }

      // tv_tip_two is looked up after tv_tip_three, following alphabetical id order rather than
      // the tips' numbering. The constructor parameters and fields follow the same order.
      id = R.id.tv_tip_two;
      AppCompatTextView tvTipTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTwo == null) {
        break missingId;
      }

      // All twelve lookups succeeded here. Arguments must stay in the constructor's parameter
      // order: several share a type, so a swap would still compile but would bind the wrong views,
      // for example putting the copy view into stvPrivateKey.
      return new ActivityPrivateKeyExportBinding((ConstraintLayout) rootView, gQr, gWarning,
          ivChainLogo, ivQrCode, ivView, stvCopy, stvPrivateKey, stvViewQr, stvWarning, tvTipOne,
          tvTipThree, tvTipTwo);
    }
    // The id still holds the last lookup attempted, which is the first view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
