/*
 * Binds the chain-selection screen layout to typed fields, so callers reach its views without
 * repeated lookups. Either inflate overload builds the view tree from
 * R.layout.activity_select_chain and passes it to bind. bind looks up eleven child views by id and
 * builds an instance only when all of them are present. The fields are final and set once in the
 * private constructor, so every instance refers to a fully resolved tree.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySelectChainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAllChain;

  @NonNull
  public final AppCompatAutoCompleteTextView etSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivChainSelect;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final CircleImageView ivToken;

  @NonNull
  public final RecyclerView rvChain;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vSpace;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivitySelectChainBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAllChain, @NonNull AppCompatAutoCompleteTextView etSearch,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivChainSelect,
      @NonNull AppCompatImageView ivClear, @NonNull CircleImageView ivToken,
      @NonNull RecyclerView rvChain, @NonNull TextView tvCount, @NonNull TextView tvTitle,
      @NonNull View vLine, @NonNull View vSpace) {
    this.rootView = rootView;
    this.clAllChain = clAllChain;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivChainSelect = ivChainSelect;
    this.ivClear = ivClear;
    this.ivToken = ivToken;
    this.rvChain = rvChain;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectChainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so inflate returns the layout's own root rather than
    // parent, while parent, if given, still supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_select_chain, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectChainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.clAllChain;
      // Lookups run in field order and the first absent view ends the search, so one call reports
      // at most one missing id.
      ConstraintLayout clAllChain = ViewBindings.findChildViewById(rootView, id);
      if (clAllChain == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatAutoCompleteTextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivChainSelect;
      AppCompatImageView ivChainSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivChainSelect == null) {
        break missingId;
      }

      id = R.id.ivClear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_token;
      CircleImageView ivToken = ViewBindings.findChildViewById(rootView, id);
      if (ivToken == null) {
        break missingId;
      }

      id = R.id.rvChain;
      RecyclerView rvChain = ViewBindings.findChildViewById(rootView, id);
      if (rvChain == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; a root that is not a LinearLayout fails
      // here with a ClassCastException.
      return new ActivitySelectChainBinding((LinearLayout) rootView, clAllChain, etSearch, ivBack,
          ivChainSelect, ivClear, ivToken, rvChain, tvCount, tvTitle, vLine, vSpace);
    }
    // For example, if clAllChain and et_search are found but iv_back is not, id still holds
    // R.id.iv_back, and the message carries its full resource name ending in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
