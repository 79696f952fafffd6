/*
 * Holds typed references to the views of the discover search screen: an autocomplete search field,
 * clear and clear-history icons, a cancel text, two ConstraintLayout Group helpers, a guide view,
 * three RecyclerViews and two heading texts. Instances come only from bind, which is reached
 * either directly with an existing tree or through the inflate overloads after they inflate the
 * layout. bind checks twelve ids in a fixed order and throws on the first one it cannot find, so a
 * built binding has every field set. The root is exposed through getRoot for placing the whole
 * screen.
 */
package com.zaldatix.business.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.business.discover.R;

public final class ActivityDiscoverSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView etSearch;

  /**
   * A ConstraintLayout Group does not draw anything itself. It controls the visibility of the
   * views it references, so toggling one of these fields shows or hides its section as a unit.
   */
  @NonNull
  public final Group groupHistory;

  @NonNull
  public final Group groupHot;

  @NonNull
  public final View guide;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivClearHistory;

  /**
   * rec, recHot and recSearchHistories are three separate lists, matched to their views only by
   * id.
   */
  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final RecyclerView recHot;

  @NonNull
  public final RecyclerView recSearchHistories;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvHotSearch;

  @NonNull
  public final AppCompatTextView tvSearchHistory;

  /**
   * Private so that bind, which has already checked all twelve views, is the only way to build an
   * instance.
   */
  private ActivityDiscoverSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView etSearch, @NonNull Group groupHistory,
      @NonNull Group groupHot, @NonNull View guide, @NonNull AppCompatImageView ivClear,
      @NonNull AppCompatImageView ivClearHistory, @NonNull RecyclerView rec,
      @NonNull RecyclerView recHot, @NonNull RecyclerView recSearchHistories,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvHotSearch,
      @NonNull AppCompatTextView tvSearchHistory) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.groupHistory = groupHistory;
    this.groupHot = groupHot;
    this.guide = guide;
    this.ivClear = ivClear;
    this.ivClearHistory = ivClearHistory;
    this.rec = rec;
    this.recHot = recHot;
    this.recSearchHistories = recSearchHistories;
    this.tvCancel = tvCancel;
    this.tvHotSearch = tvHotSearch;
    this.tvSearchHistory = tvSearchHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are ignored
    // and the caller supplies layout params later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout's root; when attaching
    // is asked for, it is done by addView after inflation instead.
    View root = inflater.inflate(R.layout.activity_discover_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverSearchBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup records its id before searching, so a break out of this block leaves id set to
    // the view that was not found.
    missingId: {
      id = R.id.et_search;
      AppCompatAutoCompleteTextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.group_history;
      Group groupHistory = ViewBindings.findChildViewById(rootView, id);
      if (groupHistory == null) {
        break missingId;
      }

      id = R.id.group_hot;
      Group groupHot = ViewBindings.findChildViewById(rootView, id);
      if (groupHot == null) {
        break missingId;
      }

      id = R.id.guide;
      View guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_clear_history;
      AppCompatImageView ivClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivClearHistory == null) {
        break missingId;
      }

      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.rec_hot;
      RecyclerView recHot = ViewBindings.findChildViewById(rootView, id);
      if (recHot == null) {
        break missingId;
      }

      id = R.id.rec_search_histories;
      RecyclerView recSearchHistories = ViewBindings.findChildViewById(rootView, id);
      if (recSearchHistories == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_hot_search;
      AppCompatTextView tvHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHotSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_history;
      AppCompatTextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDiscoverSearchBinding((ConstraintLayout) rootView, etSearch, groupHistory,
          groupHot, guide, ivClear, ivClearHistory, rec, recHot, recSearchHistories, tvCancel,
          tvHotSearch, tvSearchHistory);
    }
    // getResourceName gives the full package:type/name form, which reads better than the raw
    // integer. Only the first missing id in lookup order is named, even if later ones are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
