/*
 * Wraps the item_my_dapp_tab layout, a single TextView that serves both as the root and as the tab
 * title.
 */
package com.zaldatix.business.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldatix.business.discover.R;

public final class ItemMyDappTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as the root, so text set here shows in the view that getRoot
   * returns.
   */
  @NonNull
  public final TextView tvTabTitle;

  private ItemMyDappTabBinding(@NonNull TextView rootView, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDappTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDappTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, which keeps attaching optional.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_dapp_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDappTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the title is the root itself. A root that is not a TextView
    // throws ClassCastException here.
    TextView tvTabTitle = (TextView) rootView;

    return new ItemMyDappTabBinding((TextView) rootView, tvTabTitle);
  }
}
