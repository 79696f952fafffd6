/*
 * Gives typed, final references to the ConstraintLayout root and two child views, an image view
 * and a text view, of the item_dapp_search_history layout. Both inflate overloads end in bind,
 * which looks up iv_delete then tv_word and constructs the binding only if both are present;
 * otherwise it throws a NullPointerException naming the first missing id. The private constructor
 * means no instance ever holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.business.discover.R;

public final class ItemDappSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatTextView tvWord;

  private ItemDappSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDappSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDappSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout params; attaching is done by the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dapp_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDappSearchHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Example: with iv_delete absent, id is R.id.iv_delete and tv_word is not looked up, even if
    // it exists.
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_word;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Cast fails with ClassCastException when the root is not a ConstraintLayout.
      return new ItemDappSearchHistoryBinding((ConstraintLayout) rootView, ivDelete, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
