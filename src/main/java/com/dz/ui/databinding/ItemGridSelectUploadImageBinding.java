/*
 * Binds the item_grid_select_upload_image layout, a FrameLayout tile holding an image, a delete
 * icon, a failure icon and a ProgressBar. Both inflate overloads end in bind. bind resolves the
 * four children in a fixed order and builds the binding only if all are found; otherwise it throws
 * a NullPointerException naming the first missing id. The fields are final, so a binding always
 * points at the same four views.
 */
package com.dz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dz.ui.R;

public final class ItemGridSelectUploadImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Shares the FrameLayout with ivImage and pbProgress; bind does not set which of these is
   * visible.
   */
  @NonNull
  public final ImageView ivFailure;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar pbProgress;

  private ItemGridSelectUploadImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivFailure, @NonNull ImageView ivImage,
      @NonNull ProgressBar pbProgress) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivFailure = ivFailure;
    this.ivImage = ivImage;
    this.pbProgress = pbProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridSelectUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tile's layout_ attributes are not turned into layout params by this
    // call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridSelectUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For a grid cell, pass the grid as parent with attachToParent false, so the cell gets layout
    // params and the grid adds it. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_grid_select_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridSelectUploadImageBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps that view's id for the error message.
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivFailure;
      ImageView ivFailure = ViewBindings.findChildViewById(rootView, id);
      if (ivFailure == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a FrameLayout.
      return new ItemGridSelectUploadImageBinding((FrameLayout) rootView, ivDelete, ivFailure,
          ivImage, pbProgress);
    }
    // Example: if ivImage and pbProgress are both absent, the lookups stop at ivImage, the third
    // step, and the message names ivImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
