/*
 * Binds the pager_recycler_view layout, whose root view is itself the RecyclerView. bind looks up
 * no children, so both fields end up as the same object. The inflate overloads create the root and
 * forward it to bind.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldatix.wallet.moduleWallet.R;

public final class PagerRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same instance as rootView; it is exposed under this name for callers.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private PagerRecyclerViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException with the message rootView for a null argument; any root that is
   * not a RecyclerView fails at the cast with ClassCastException.
   */
  @NonNull
  public static PagerRecyclerViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is made, since the layout root is the recycler view itself.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new PagerRecyclerViewBinding((RecyclerView) rootView, recyclerView);
  }

  @NonNull
  public static PagerRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RecyclerView root itself is returned and bound; a given parent
    // only supplies its layout params, and attaching is done by addView.
    View root = inflater.inflate(R.layout.pager_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
