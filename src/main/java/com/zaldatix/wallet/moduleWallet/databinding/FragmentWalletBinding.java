/*
 * Binds the widgets of the wallet fragment layout to typed fields so callers reach each one
 * without doing their own lookups. Callers start with one of the inflate methods, which inflate
 * R.layout.fragment_wallet and pass the root to bind. Callers can also call bind directly on a
 * view already inflated from that layout. bind looks up each required child by id in a fixed order
 * and stops at the first one that is absent, throwing with that id's resource name. Only when
 * every lookup succeeds does it call the private constructor, which stores all references as final
 * fields fixed at bind time.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zaldatix.wallet.moduleWallet.R;
import com.dz.widget.refresh.CommonRefreshHeader;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one non-null reference per bound view plus the root. The root and clTop end up as the same
 * object, because bind casts the root itself to serve as clTop instead of searching for it.
 */
public final class FragmentWalletBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is private, so callers reach it only
   * through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  /**
   * Not found by id. bind assigns the root view itself here, so this is the same ConstraintLayout
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clWalletAction;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBuy;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivDrawer;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatImageView ivHistory;

  @NonNull
  public final AppCompatImageView ivPoint;

  @NonNull
  public final AppCompatImageView ivReceive;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final LinearLayoutCompat llWalletAvatar;

  @NonNull
  public final LinearLayoutCompat llWalletBalance;

  @NonNull
  public final RecyclerView recIndicator;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final CommonRefreshHeader refreshHeader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvBalanceChange;

  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvHistory;

  @NonNull
  public final AppCompatTextView tvReceive;

  @NonNull
  public final AppCompatTextView tvSend;

  @NonNull
  public final AppCompatTextView tvWalletBalance;

  @NonNull
  public final AppCompatTextView tvWalletName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that instances come only from bind, which has already checked each looked-up
   * argument for null before calling; the constructor just stores them.
   */
  private FragmentWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner banner,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout clWalletAction,
      @NonNull CircleImageView ivAvatar, @NonNull AppCompatImageView ivBuy,
      @NonNull AppCompatImageView ivCopy, @NonNull AppCompatImageView ivDrawer,
      @NonNull AppCompatImageView ivFilter, @NonNull AppCompatImageView ivGift,
      @NonNull AppCompatImageView ivHistory, @NonNull AppCompatImageView ivPoint,
      @NonNull AppCompatImageView ivReceive, @NonNull AppCompatImageView ivScan,
      @NonNull AppCompatImageView ivSend, @NonNull AppCompatImageView ivSetting,
      @NonNull LinearLayoutCompat llWalletAvatar, @NonNull LinearLayoutCompat llWalletBalance,
      @NonNull RecyclerView recIndicator, @NonNull SmartRefreshLayout refresh,
      @NonNull CommonRefreshHeader refreshHeader, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvBalanceChange, @NonNull AppCompatTextView tvBuy,
      @NonNull AppCompatTextView tvHistory, @NonNull AppCompatTextView tvReceive,
      @NonNull AppCompatTextView tvSend, @NonNull AppCompatTextView tvWalletBalance,
      @NonNull AppCompatTextView tvWalletName, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.clTop = clTop;
    this.clWalletAction = clWalletAction;
    this.ivAvatar = ivAvatar;
    this.ivBuy = ivBuy;
    this.ivCopy = ivCopy;
    this.ivDrawer = ivDrawer;
    this.ivFilter = ivFilter;
    this.ivGift = ivGift;
    this.ivHistory = ivHistory;
    this.ivPoint = ivPoint;
    this.ivReceive = ivReceive;
    this.ivScan = ivScan;
    this.ivSend = ivSend;
    this.ivSetting = ivSetting;
    this.llWalletAvatar = llWalletAvatar;
    this.llWalletBalance = llWalletBalance;
    this.recIndicator = recIndicator;
    this.refresh = refresh;
    this.refreshHeader = refreshHeader;
    this.tabLayout = tabLayout;
    this.tvBalanceChange = tvBalanceChange;
    this.tvBuy = tvBuy;
    this.tvHistory = tvHistory;
    this.tvReceive = tvReceive;
    this.tvSend = tvSend;
    this.tvWalletBalance = tvWalletBalance;
    this.tvWalletName = tvWalletName;
    this.viewPager = viewPager;
  }

  /**
   * Returns the ConstraintLayout root, which is the same object as clTop. Through the ViewBinding
   * interface, generic code can get the root without knowing this class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent, so the root gets no layout params
   * from a container and is not attached anywhere.
   */
  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches separately below. When attachToRoot is true, LayoutInflater
    // returns the parent instead of the layout root, so this keeps the root that bind casts and
    // searches as the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    // Attaches only on request. With attachToParent true, parent must be non-null, because addView
    // is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout inflated from fragment_wallet, since it is cast to that
   * type twice. A missing child makes this method throw NullPointerException instead of returning.
   */
  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing
    // resource id, which skips the return. For example, if iv_copy is absent, appBarLayout through
    // ivBuy were found, id equals R.id.iv_copy, and the exception message names that id.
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

      // No lookup and no update to id here, so this step cannot send control to the error path. A
      // root of any other type throws ClassCastException at this cast instead.
      ConstraintLayout clTop = (ConstraintLayout) rootView;

      id = R.id.cl_wallet_action;
      ConstraintLayout clWalletAction = ViewBindings.findChildViewById(rootView, id);
      if (clWalletAction == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_buy;
      AppCompatImageView ivBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_drawer;
      AppCompatImageView ivDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawer == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_history;
      AppCompatImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_point;
      AppCompatImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.iv_receive;
      AppCompatImageView ivReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivReceive == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_send;
      AppCompatImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_wallet_avatar;
      LinearLayoutCompat llWalletAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llWalletAvatar == null) {
        break missingId;
      }

      id = R.id.ll_wallet_balance;
      LinearLayoutCompat llWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (llWalletBalance == null) {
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

      id = R.id.refreshHeader;
      CommonRefreshHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_balance_change;
      AppCompatTextView tvBalanceChange = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceChange == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_history;
      AppCompatTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      AppCompatTextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_send;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance;
      AppCompatTextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      AppCompatTextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      // This is the last required child. After this check every local passed to the constructor is
      // known to be non-null.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null. The root is cast again for the
      // rootView field and is the same object already passed as clTop.
      return new FragmentWalletBinding((ConstraintLayout) rootView, appBarLayout, banner, clTop,
          clWalletAction, ivAvatar, ivBuy, ivCopy, ivDrawer, ivFilter, ivGift, ivHistory, ivPoint,
          ivReceive, ivScan, ivSend, ivSetting, llWalletAvatar, llWalletBalance, recIndicator,
          refresh, refreshHeader, tabLayout, tvBalanceChange, tvBuy, tvHistory, tvReceive, tvSend,
          tvWalletBalance, tvWalletName, viewPager);
    }
    // Runs only after a break. It turns the last id assigned before the failed lookup into its
    // resource name for the message, so the error points at the exact view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
