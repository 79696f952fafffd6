/*
 * Binds the layout_token_empty layout, a ConstraintLayout that holds an image and a text view for
 * the empty state. An inflate overload creates the tree and passes the root to bind. bind finds
 * iv_empty and tv_empty in that order and throws on the first that is missing. If both are present
 * it builds the binding through the private constructor, whose final fields keep the views for the
 * binding's lifetime.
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

/**
 * Each field is final and non-null, so a binding never needs to look the views up again.
 */
public final class LayoutTokenEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private LayoutTokenEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEmpty, @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks iv_empty first, so a layout missing both views reports iv_empty; the cast below
   * requires the root to be a ConstraintLayout.
   */
  @NonNull
  public static LayoutTokenEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new LayoutTokenEmptyBinding((ConstraintLayout) rootView, ivEmpty, tvEmpty);
    }
    // Looks up the resource name of the failing id so the message shows a readable entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutTokenEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root keeps no parent-made layout params until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTokenEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ConstraintLayout root itself, ready for bind;
    // attaching to the parent, when requested, is a separate addView call before binding.
    View root = inflater.inflate(R.layout.layout_token_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
