/*
 * Wraps the item_discover_dapp layout, a ConstraintLayout holding a guideline, an icon, delete and
 * favorite image views, and description and name texts. The inflate overloads inflate that layout
 * and pass the tree to bind. bind looks up the six children by id in a fixed order and builds the
 * binding only when all six are present. The first missing id stops the remaining lookups and is
 * named in the exception.
 */
package com.zaldatix.business.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.business.discover.R;
import com.hjq.shape.view.ShapeImageView;

public final class ItemDiscoverDappBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ShapeImageView icon;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivFavorite;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemDiscoverDappBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guide,
      @NonNull ShapeImageView icon, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivFavorite, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.guide = guide;
    this.icon = icon;
    this.ivDelete = ivDelete;
    this.ivFavorite = ivFavorite;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverDappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverDappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets layout params from it. Attaching happens
    // below, and only when attachToParent is true, in which case the parent must be non-null.
    View root = inflater.inflate(R.layout.item_discover_dapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverDappBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call. For example, if
    // guide and icon are found but iv_delete is not, id still holds R.id.iv_delete, the error
    // names it, and iv_favorite, tv_desc and tv_name are never looked up.
    missingId: {
      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      AppCompatImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, otherwise the cast throws
      // ClassCastException.
      return new ItemDiscoverDappBinding((ConstraintLayout) rootView, guide, icon, ivDelete,
          ivFavorite, tvDesc, tvName);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
