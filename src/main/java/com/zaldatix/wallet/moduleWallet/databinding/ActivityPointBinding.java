/*
 * Wraps the point screen layout, rooted in a ShapeConstraintLayout, in an object exposing three
 * image views, a SmartRefreshLayout, a VeilRecyclerFrameView for the records and five text views.
 * inflate turns the layout into a view tree and hands its root to bind. bind resolves the ten
 * views in a fixed order and constructs the binding only once every lookup has returned a view.
 * Callers then read the public final fields and getRoot, none of which change after construction.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public final class ActivityPointBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivPoint;

  @NonNull
  public final AppCompatImageView ivQa;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final VeilRecyclerFrameView rvPointRecords;

  @NonNull
  public final AppCompatTextView tvHistory;

  @NonNull
  public final AppCompatTextView tvPointTitle;

  @NonNull
  public final AppCompatTextView tvPointUnit;

  @NonNull
  public final AppCompatTextView tvPointValue;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityPointBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivPoint,
      @NonNull AppCompatImageView ivQa, @NonNull SmartRefreshLayout refresh,
      @NonNull VeilRecyclerFrameView rvPointRecords, @NonNull AppCompatTextView tvHistory,
      @NonNull AppCompatTextView tvPointTitle, @NonNull AppCompatTextView tvPointUnit,
      @NonNull AppCompatTextView tvPointValue, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPoint = ivPoint;
    this.ivQa = ivQa;
    this.refresh = refresh;
    this.rvPointRecords = rvPointRecords;
    this.tvHistory = tvHistory;
    this.tvPointTitle = tvPointTitle;
    this.tvPointUnit = tvPointUnit;
    this.tvPointValue = tvPointValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; a given parent only supplies layout
    // params, and the addView below does the attaching. A true flag with a null parent therefore
    // fails at addView rather than here.
    View root = inflater.inflate(R.layout.activity_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in field order and stop at the first miss. If ivBack and ivPoint are found but
    // ivQa is not, id is left at R.id.ivQa, no later view is checked, and the exception message
    // ends with id/ivQa.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPoint;
      AppCompatImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.ivQa;
      AppCompatImageView ivQa = ViewBindings.findChildViewById(rootView, id);
      if (ivQa == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvPointRecords;
      VeilRecyclerFrameView rvPointRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvPointRecords == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      AppCompatTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvPointTitle;
      AppCompatTextView tvPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTitle == null) {
        break missingId;
      }

      id = R.id.tvPointUnit;
      AppCompatTextView tvPointUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPointUnit == null) {
        break missingId;
      }

      id = R.id.tvPointValue;
      AppCompatTextView tvPointValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPointValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The root is cast to
      // ShapeConstraintLayout, so a layout with a different root type throws ClassCastException
      // here instead of reporting a missing id.
      return new ActivityPointBinding((ShapeConstraintLayout) rootView, ivBack, ivPoint, ivQa,
          refresh, rvPointRecords, tvHistory, tvPointTitle, tvPointUnit, tvPointValue, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if the id has no resource behind it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
