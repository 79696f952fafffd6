/*
 * Holds typed references to the views of the item_point_history layout under a ConstraintLayout
 * root: a background ShapeView and texts for amount, amount unit, point type and time. Both
 * inflate methods hand the root to bind, which finds the five children by id in order and builds
 * the holder through the private constructor, throwing on the first id that is absent.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;
import com.hjq.shape.view.ShapeView;

public final class ItemPointHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView svBg;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvAmountUnit;

  @NonNull
  public final AppCompatTextView tvPointType;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemPointHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView svBg,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvAmountUnit,
      @NonNull AppCompatTextView tvPointType, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.svBg = svBg;
    this.tvAmount = tvAmount;
    this.tvAmountUnit = tvAmountUnit;
    this.tvPointType = tvPointType;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflated root; adding it is done afterwards, so
    // passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_point_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The ids in this layout use camelCase names such as svBg, matching the field names; the
      // layout must declare exactly these ids or the lookup fails.
      id = R.id.svBg;
      ShapeView svBg = ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountUnit;
      AppCompatTextView tvAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountUnit == null) {
        break missingId;
      }

      id = R.id.tvPointType;
      AppCompatTextView tvPointType = ViewBindings.findChildViewById(rootView, id);
      if (tvPointType == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type is reported only after all five children
      // are present.
      return new ItemPointHistoryBinding((ConstraintLayout) rootView, svBg, tvAmount, tvAmountUnit,
          tvPointType, tvTime);
    }
    // id is the first absent id, so a missing tvAmountUnit gives a message ending in
    // id/tvAmountUnit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
