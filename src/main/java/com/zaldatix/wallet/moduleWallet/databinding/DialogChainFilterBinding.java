/*
 * Binds the chain filter dialog layout, whose root is a ShapeConstraintLayout holding a
 * RecyclerView and a title. inflate loads the layout and hands its root to bind. bind finds both
 * children, or throws a NullPointerException naming the first absent one.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class DialogChainFilterBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChains;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; instances come only from bind.
   */
  private DialogChainFilterBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RecyclerView rvChains, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvChains = rvChains;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChainFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChainFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chain_filter, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChainFilterBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // rvChains is checked before tvTitle, so with both missing the message names rvChains.
    missingId: {
      id = R.id.rvChains;
      RecyclerView rvChains = ViewBindings.findChildViewById(rootView, id);
      if (rvChains == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a ShapeConstraintLayout root; any other type raises ClassCastException.
      return new DialogChainFilterBinding((ShapeConstraintLayout) rootView, rvChains, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
