/*
 * Wraps the item_exchange_history layout: a root ConstraintLayout with six AppCompatTextView
 * children, all found by id in bind. The inflate overloads create and optionally attach the view,
 * then delegate to bind, which either builds the binding or throws a NullPointerException naming
 * the first missing id, so every field is non-null in a returned instance.
 */
package com.dz.moduleExchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dz.moduleExchange.R;

public final class ItemExchangeHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvToCount;

  @NonNull
  public final AppCompatTextView tvToTitle;

  /**
   * All six view parameters share one type, so the call in bind must pass them in this exact
   * order; a swap would compile and put text in the wrong view.
   */
  private ItemExchangeHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvToCount, @NonNull AppCompatTextView tvToTitle) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvToCount = tvToCount;
    this.tvToTitle = tvToTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so the inflater returns the layout's own root, not
    // parent, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_exchange_history, parent, false);
    // Requires a non-null parent whenever attachToParent is true; a null one throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups go alphabetically by id, tvCount first and tvToTitle last, so with several ids
    // absent the error names the earliest one.
    missingId: {
      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToCount;
      AppCompatTextView tvToCount = ViewBindings.findChildViewById(rootView, id);
      if (tvToCount == null) {
        break missingId;
      }

      id = R.id.tvToTitle;
      AppCompatTextView tvToTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToTitle == null) {
        break missingId;
      }

      // Only the root is cast, after all six children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemExchangeHistoryBinding((ConstraintLayout) rootView, tvCount, tvStatus, tvTime,
          tvTitle, tvToCount, tvToTitle);
    }
    // For example, a layout lacking tvStatus breaks out with id still set to R.id.tvStatus, and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
