/*
 * Binds R.layout.activity_swap_select_token to six typed view fields plus a LinearLayout root.
 * inflate inflates the layout, attaches it to a non-null parent only on request, and passes it to
 * bind. bind resolves each required id in a fixed order, throws a NullPointerException that names
 * the first one missing, and otherwise calls the private constructor. A binding that is returned
 * therefore has every field non-null.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ActivitySwapSelectTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView etSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ShapeLinearLayout llSearchContainer;

  /**
   * rvTab and rvToken are separate RecyclerViews, so each needs its own adapter and layout manager
   * from the caller.
   */
  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final RecyclerView rvToken;

  @NonNull
  public final TextView tvTitle;

  private ActivitySwapSelectTokenBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView etSearch, @NonNull AppCompatImageView ivBack,
      @NonNull ShapeLinearLayout llSearchContainer, @NonNull RecyclerView rvTab,
      @NonNull RecyclerView rvToken, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llSearchContainer = llSearchContainer;
    this.rvTab = rvTab;
    this.rvToken = rvToken;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwapSelectTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwapSelectTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout's root; when attachToParent is
    // true, the add below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_swap_select_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the final cast. Lookups follow the field order, so if both
   * rv_tab and tv_title were missing, only rv_tab would appear in the message.
   */
  @NonNull
  public static ActivitySwapSelectTokenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.et_search;
      AppCompatTextView etSearch = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySwapSelectTokenBinding((LinearLayout) rootView, etSearch, ivBack,
          llSearchContainer, rvTab, rvToken, tvTitle);
    }
    // The message carries the full package:id/entry name; an id unknown to the resources makes
    // getResourceName throw Resources.NotFoundException instead.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
