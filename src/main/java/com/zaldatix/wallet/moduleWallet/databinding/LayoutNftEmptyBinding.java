/*
 * Binds the layout_nft_empty layout, a LinearLayoutCompat that holds a browse text view and an
 * empty-state text view. Calls go from an inflate overload, which creates the tree, to bind, which
 * finds both children by id and throws if one is absent. Only then does the private constructor
 * store them. The root and both children stay fixed for the binding's lifetime.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

/**
 * Holds no state beyond the root and its two children, all final and set once.
 */
public final class LayoutNftEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvBrowse;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private LayoutNftEmptyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvBrowse, @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.tvBrowse = tvBrowse;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Requires tv_browse before tv_empty and reports only the first one missing; a root that is not
   * a LinearLayoutCompat fails at the cast rather than at the lookups.
   */
  @NonNull
  public static LayoutNftEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_browse;
      AppCompatTextView tvBrowse = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowse == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new LayoutNftEmptyBinding((LinearLayoutCompat) rootView, tvBrowse, tvEmpty);
    }
    // Maps the id left by the break to its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutNftEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNftEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is the inflated root, which is what bind expects; passing
    // a parent still lets that parent build the root's layout params.
    View root = inflater.inflate(R.layout.layout_nft_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
