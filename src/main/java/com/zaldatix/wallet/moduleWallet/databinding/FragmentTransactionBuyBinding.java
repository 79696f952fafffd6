/*
 * Gives typed access to the buy-transaction layout, whose ConstraintLayout root must contain a
 * SmartRefreshLayout with ID refresh and a VeilRecyclerFrameView with ID rvList. Both inflate
 * overloads finish in bind. The private constructor is reached only after every lookup succeeds,
 * so no field is ever null.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public final class FragmentTransactionBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final VeilRecyclerFrameView rvList;

  private FragmentTransactionBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refresh, @NonNull VeilRecyclerFrameView rvList) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the returned root can be added to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transaction_buy, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionBuyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Leaving this block with break skips the return and falls through to the exception below.
    missingId: {
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvList;
      VeilRecyclerFrameView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new FragmentTransactionBuyBinding((ConstraintLayout) rootView, refresh, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as the entry rvList, so the failing lookup
    // can be traced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
