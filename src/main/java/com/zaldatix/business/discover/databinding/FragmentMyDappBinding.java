/*
 * Gives typed, final references to the LinearLayoutCompat root and the two child views, a
 * ViewPager2 and a TabLayout, of the fragment_my_dapp layout. The inflate overloads both end in
 * bind, which looks up pager_dapp and then tab_layout and builds the binding only when both exist,
 * otherwise throwing a NullPointerException that names the missing id.
 */
package com.zaldatix.business.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zaldatix.business.discover.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMyDappBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewPager2 pagerDapp;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentMyDappBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewPager2 pagerDapp, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.pagerDapp = pagerDapp;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is the separate addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_dapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDappBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Example: if pager_dapp is missing, id stays R.id.pager_dapp and tab_layout is never looked
    // up; if only tab_layout is missing, id is R.id.tab_layout.
    missingId: {
      id = R.id.pager_dapp;
      ViewPager2 pagerDapp = ViewBindings.findChildViewById(rootView, id);
      if (pagerDapp == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayoutCompat.
      return new FragmentMyDappBinding((LinearLayoutCompat) rootView, pagerDapp, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
