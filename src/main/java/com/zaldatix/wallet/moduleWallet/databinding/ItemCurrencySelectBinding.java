/*
 * Holds the views of one item_currency_select row: two image views and a code and a name text view
 * under a ConstraintLayout root. inflate creates the tree and calls bind, which resolves each
 * child by id and wraps them in a holder whose fields never change. A layout that lacks one of the
 * ids makes bind throw a NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

public final class ItemCurrencySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivFlag;

  @NonNull
  public final AppCompatTextView tvCurrencyCode;

  @NonNull
  public final AppCompatTextView tvCurrencyName;

  private ItemCurrencySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull AppCompatImageView ivFlag,
      @NonNull AppCompatTextView tvCurrencyCode, @NonNull AppCompatTextView tvCurrencyName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivFlag = ivFlag;
    this.tvCurrencyCode = tvCurrencyCode;
    this.tvCurrencyName = tvCurrencyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form gives a row with no parent and no inherited layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the row root, never the parent. The optional
    // attach step below adds it only when requested.
    View root = inflater.inflate(R.layout.item_currency_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencySelectBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, which names a missing view in the exception below.
    int id;
    // The lookups go ivCheck, ivFlag, tvCurrencyCode, tvCurrencyName, and the first null result
    // ends the search.
    missingId: {
      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      AppCompatImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tv_currency_code;
      AppCompatTextView tvCurrencyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyCode == null) {
        break missingId;
      }

      id = R.id.tv_currency_name;
      AppCompatTextView tvCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyName == null) {
        break missingId;
      }

      // All four children were found to get here. A root other than ConstraintLayout fails the
      // cast.
      return new ItemCurrencySelectBinding((ConstraintLayout) rootView, ivCheck, ivFlag,
          tvCurrencyCode, tvCurrencyName);
    }
    // id still holds the id of the failed lookup; e.g. a missing iv_flag yields a message ending
    // in package:id/iv_flag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
