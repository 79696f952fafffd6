/*
 * Wraps the fragment_select_token_operate_search layout, whose root is a LinearLayout. It exposes
 * a search field, a back icon, a ShapeLinearLayout container, two RecyclerViews and two TextViews.
 * Callers inflate it through either inflate overload or pass a root to bind. bind checks each id
 * in turn and builds the binding only if all seven views are found; otherwise it throws with the
 * missing view's name.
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

public final class FragmentSelectTokenOperateSearchBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast in bind; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ShapeLinearLayout llSearchContainer;

  /**
   * rvTab and rvToken are separate RecyclerViews, each found by its own id; neither is configured
   * by this class.
   */
  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final RecyclerView rvToken;

  /**
   * Declared as plain TextView. The layout's view class must be TextView or a subclass of it,
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView tvHotTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind, after each of the seven views has been found.
   */
  private FragmentSelectTokenOperateSearchBinding(@NonNull LinearLayout rootView,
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
  public static FragmentSelectTokenOperateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTokenOperateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the layout root that bind expects. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_select_token_operate_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTokenOperateSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it runs, so a break leaves id naming the first missing view
    // in the order et_search, iv_back, ll_search_container, rv_tab, rv_token, tv_hot_tips,
    // tv_title.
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

      // Unlike the backup bindings, the root is cast to LinearLayout, so this binding fails with
      // ClassCastException if the layout root is changed to another class.
      return new FragmentSelectTokenOperateSearchBinding((LinearLayout) rootView, etSearch, ivBack,
          llSearchContainer, rvTab, rvToken, tvHotTips, tvTitle);
    }
    // Builds the exception text from the resource name of the id that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
