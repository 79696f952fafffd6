/*
 * Gives typed, final references to the ConstraintLayout root and ten child views of the
 * fragment_discover layout, including views from external widget libraries such as
 * SmartRefreshLayout and Banner. Both inflate overloads end in bind, which can also bind a root
 * inflated elsewhere. bind finds each child by id in a fixed order and constructs the object only
 * if all ten are present; on the first absent one it throws a NullPointerException naming that id.
 * Because the constructor is private, every instance holds non-null views.
 */
package com.zaldatix.business.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zaldatix.business.discover.R;
import com.dz.widget.refresh.CommonRefreshHeader;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cardBanner;

  @NonNull
  public final ViewPager2 pagerDapp;

  @NonNull
  public final RecyclerView recIndicator;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final CommonRefreshHeader refreshHeader;

  @NonNull
  public final LinearLayoutCompat searchContainerBg;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; reached only from bind once all ten lookups have returned non-null views.
   */
  private FragmentDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner banner, @NonNull CardView cardBanner,
      @NonNull ViewPager2 pagerDapp, @NonNull RecyclerView recIndicator,
      @NonNull SmartRefreshLayout refresh, @NonNull CommonRefreshHeader refreshHeader,
      @NonNull LinearLayoutCompat searchContainerBg, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.cardBanner = cardBanner;
    this.pagerDapp = pagerDapp;
    this.recIndicator = recIndicator;
    this.refresh = refresh;
    this.refreshHeader = refreshHeader;
    this.searchContainerBg = searchContainerBg;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: layout_ attributes on the root are not resolved and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create the root's layout params; actual attaching
    // is done by addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows addView, so a missing view is reported after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Any break leaves this block, skipping the return, and falls to the throw; only a full pass
    // constructs the binding.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.card_banner;
      CardView cardBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardBanner == null) {
        break missingId;
      }

      id = R.id.pager_dapp;
      ViewPager2 pagerDapp = ViewBindings.findChildViewById(rootView, id);
      if (pagerDapp == null) {
        break missingId;
      }

      id = R.id.rec_indicator;
      RecyclerView recIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recIndicator == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // refreshHeader is looked up from rootView like the others, so it is found wherever it sits
      // under the root, not only as a direct child.
      id = R.id.refreshHeader;
      CommonRefreshHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.search_container_bg;
      LinearLayoutCompat searchContainerBg = ViewBindings.findChildViewById(rootView, id);
      if (searchContainerBg == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs last, after every lookup; a root of another type fails with
      // ClassCastException here.
      return new FragmentDiscoverBinding((ConstraintLayout) rootView, appBarLayout, banner,
          cardBanner, pagerDapp, recIndicator, refresh, refreshHeader, searchContainerBg, tabLayout,
          tvTitle);
    }
    // Example: if appBarLayout is found but banner is not, id is R.id.banner, the eight later
    // lookups never run, and the message ends with the resource name of banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
