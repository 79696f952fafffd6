/*
 * Holds typed references to the views of the swap token search layout. Both inflate overloads end
 * in bind, which resolves the seven required children of the inflated root and builds an instance
 * through the private constructor. A missing child stops binding with an exception naming its ID.
 * Every field is final, so a binding stays tied to the one view tree it was built from.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class FragmentSwapSelectTokenSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ShapeLinearLayout llSearchContainer;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final RecyclerView rvToken;

  @NonNull
  public final TextView tvHotTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so an instance only comes from bind, after every view was found.
   */
  private FragmentSwapSelectTokenSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivBack,
      @NonNull ShapeLinearLayout llSearchContainer, @NonNull RecyclerView rvTab,
      @NonNull RecyclerView rvToken, @NonNull TextView tvHotTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llSearchContainer = llSearchContainer;
    this.rvTab = rvTab;
    this.rvToken = rvToken;
    this.tvHotTips = tvHotTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwapSelectTokenSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapSelectTokenSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching because inflate with true returns the parent, not the
    // layout root that bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_swap_select_token_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapSelectTokenSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // id always holds the last ID tried, so after a break it names the view that was not found.
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_search_container;
      ShapeLinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContainer == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.rv_token;
      RecyclerView rvToken = ViewBindings.findChildViewById(rootView, id);
      if (rvToken == null) {
        break missingId;
      }

      id = R.id.tv_hot_tips;
      TextView tvHotTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSwapSelectTokenSearchBinding((LinearLayout) rootView, etSearch, ivBack,
          llSearchContainer, rvTab, rvToken, tvHotTips, tvTitle);
    }
    // getResourceName gives the package:type/entry name of the ID, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
