/*
 * Gives typed, final references to the eight views of activity_add_token. One of these is not a
 * view but a nested binding for an included layout. The inflate overloads create the view tree and
 * hand it to bind. bind resolves every id in a fixed order, wraps the include once it is found,
 * and then either constructs the binding or throws naming the first missing id. No field changes
 * after construction, so a binding stays tied to the tree it was built from.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

/**
 * Views of activity_add_token: the search bar with its chain picker, the token list and the
 * sticky group header (an include of item_tag) drawn over the list.
 */
public final class ActivityAddTokenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivChain;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final LinearLayout llChain;

  @NonNull
  public final RecyclerView rec;

  /**
   * Unlike the other fields this holds a binding, not a view. The include's views are reached
   * through it, and the include's root View found in bind is not stored on this class.
   */
  @NonNull
  public final ItemTagBinding tagLayout;

  @NonNull
  public final AppCompatTextView tvChain;

  private ActivityAddTokenBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivChain,
      @NonNull AppCompatImageView ivClear, @NonNull LinearLayout llChain, @NonNull RecyclerView rec,
      @NonNull ItemTagBinding tagLayout, @NonNull AppCompatTextView tvChain) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivChain = ivChain;
    this.ivClear = ivClear;
    this.llChain = llChain;
    this.rec = rec;
    this.tagLayout = tagLayout;
    this.tvChain = tvChain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout params. When
    // attachToParent is true, the explicit addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTokenBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_chain;
      AppCompatImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_chain;
      LinearLayout llChain = ViewBindings.findChildViewById(rootView, id);
      if (llChain == null) {
        break missingId;
      }

      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      // The include is found as a plain View and only then wrapped. If it is absent, the message
      // below names tag_layout rather than an id inside it.
      View tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }
      // This runs before tv_chain is checked. When tv_chain is missing, the nested binding has
      // already been built and becomes unreachable once the exception is thrown.
      ItemTagBinding binding_tagLayout = ItemTagBinding.bind(tagLayout);

      id = R.id.tv_chain;
      AppCompatTextView tvChain = ViewBindings.findChildViewById(rootView, id);
      if (tvChain == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups succeed. A root of another class
      // therefore surfaces as ClassCastException, not as the missing-view message.
      return new ActivityAddTokenBinding((ConstraintLayout) rootView, etSearch, ivBack, ivChain,
          ivClear, llChain, rec, binding_tagLayout, tvChain);
    }
    // Example: a layout without iv_clear leaves id at R.id.iv_clear when the break fires. ll_chain
    // and every later id are never looked up, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
