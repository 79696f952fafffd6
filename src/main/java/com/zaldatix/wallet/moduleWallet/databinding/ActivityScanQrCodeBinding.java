/*
 * Builds and holds the view references for the activity_scan_qr_code layout. Both inflate
 * overloads pass the inflated root to bind. bind looks up 14 child views in a fixed order and
 * creates the binding only when all of them are found; otherwise it throws a NullPointerException
 * naming the first missing id. The root is cast to ConstraintLayout, so the layout must use that
 * type at its top.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

/**
 * Holds references only. The fields are assigned once in the constructor, so rebinding a new view
 * tree needs a new instance.
 */
public final class ActivityScanQrCodeBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardPreviewView;

  @NonNull
  public final AppCompatImageView ivAlbum;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivScanBorder;

  @NonNull
  public final AppCompatImageView ivScanEndBottom;

  @NonNull
  public final AppCompatImageView ivScanEndTop;

  @NonNull
  public final AppCompatImageView ivScanLine;

  @NonNull
  public final AppCompatImageView ivScanStartBottom;

  @NonNull
  public final AppCompatImageView ivScanStartTop;

  /**
   * The CameraX PreviewView. The binding only exposes it and starts no camera itself.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ConstraintLayout scanContainer;

  @NonNull
  public final AppCompatTextView tvAlbum;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that only bind, after every lookup succeeds, can create an instance. The arguments
   * follow the lookup order.
   */
  private ActivityScanQrCodeBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull CardView cardPreviewView, @NonNull AppCompatImageView ivAlbum,
                                    @NonNull AppCompatImageView ivBack,
                                    @NonNull AppCompatImageView ivScanBorder,
                                    @NonNull AppCompatImageView ivScanEndBottom,
                                    @NonNull AppCompatImageView ivScanEndTop,
                                    @NonNull AppCompatImageView ivScanLine,
                                    @NonNull AppCompatImageView ivScanStartBottom,
                                    @NonNull AppCompatImageView ivScanStartTop,
                                    @NonNull PreviewView previewView,
                                    @NonNull ConstraintLayout scanContainer,
                                    @NonNull AppCompatTextView tvAlbum, @NonNull AppCompatTextView tvTips,
                                    @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cardPreviewView = cardPreviewView;
    this.ivAlbum = ivAlbum;
    this.ivBack = ivBack;
    this.ivScanBorder = ivScanBorder;
    this.ivScanEndBottom = ivScanEndBottom;
    this.ivScanEndTop = ivScanEndTop;
    this.ivScanLine = ivScanLine;
    this.ivScanStartBottom = ivScanStartBottom;
    this.ivScanStartTop = ivScanStartTop;
    this.previewView = previewView;
    this.scanContainer = scanContainer;
    this.tvAlbum = tvAlbum;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so that the returned View is the layout root, not parent. Parent, if
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_scan_qr_code, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // All 14 lookups break to one shared error path after this block. id keeps the last id tried,
    // which is the missing one.
    missingId: {
      id = R.id.card_preview_view;
      CardView cardPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (cardPreviewView == null) {
        break missingId;
      }

      id = R.id.iv_album;
      AppCompatImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_scan_border;
      AppCompatImageView ivScanBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivScanBorder == null) {
        break missingId;
      }

      id = R.id.iv_scan_end_bottom;
      AppCompatImageView ivScanEndBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivScanEndBottom == null) {
        break missingId;
      }

      id = R.id.iv_scan_end_top;
      AppCompatImageView ivScanEndTop = ViewBindings.findChildViewById(rootView, id);
      if (ivScanEndTop == null) {
        break missingId;
      }

      id = R.id.iv_scan_line;
      AppCompatImageView ivScanLine = ViewBindings.findChildViewById(rootView, id);
      if (ivScanLine == null) {
        break missingId;
      }

      id = R.id.iv_scan_start_bottom;
      AppCompatImageView ivScanStartBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivScanStartBottom == null) {
        break missingId;
      }

      id = R.id.iv_scan_start_top;
      AppCompatImageView ivScanStartTop = ViewBindings.findChildViewById(rootView, id);
      if (ivScanStartTop == null) {
        break missingId;
      }

      id = R.id.preview_view;
      // If both preview_view and tv_title are missing, preview_view is checked tenth and tv_title
      // fourteenth, so the exception names preview_view.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scan_container;
      ConstraintLayout scanContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanContainer == null) {
        break missingId;
      }

      id = R.id.tv_album;
      AppCompatTextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityScanQrCodeBinding((ConstraintLayout) rootView, cardPreviewView, ivAlbum,
          ivBack, ivScanBorder, ivScanEndBottom, ivScanEndTop, ivScanLine, ivScanStartBottom,
          ivScanStartTop, previewView, scanContainer, tvAlbum, tvTips, tvTitle);
    }
    // Turns the int id into its full resource name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind never receive a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
