/*
 * Gives typed access to the DeFi section header. bind needs no lookup, because the root is the
 * title view itself: rootView and tvTitle refer to the same object, and a root of any other type
 * fails the cast.
 */
package com.zaldatix.business.defi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zaldatix.business.defi.R;

/**
 * Views of item_defi_tag: a section header that is a single text view.
 */
public final class ItemDefiTagBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemDefiTagBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefiTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefiTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the header's size attributes become layout
    // params of parent's type.
    View root = inflater.inflate(R.layout.item_defi_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefiTagBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView, before the cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root itself carries the tvTitle id.
    AppCompatTextView tvTitle = (AppCompatTextView) rootView;
    return new ItemDefiTagBinding((AppCompatTextView) rootView, tvTitle);
  }
}
