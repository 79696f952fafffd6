/*
 * Holds typed references to the views of the dapp container screen: a ConstraintLayout root with
 * back, close and more icons, a menu container, a progress bar, a spacer, title and subtitle
 * texts, and a WebView. Callers either inflate the layout with one of the two inflate overloads or
 * hand an existing view tree to bind. Both paths end in bind, which looks up each required child
 * by id and either builds the instance or throws. All fields are final, so the references stay
 * fixed for the life of the instance.
 */
package com.zaldatix.business.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.business.discover.R;

public final class ActivityDappContainerBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and returned by getRoot as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final ConstraintLayout menuContainer;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final View spacer;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final WebView webView;

  /**
   * Reached only from bind, which passes nothing here until all nine lookups have returned a view.
   */
  private ActivityDappContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivMore, @NonNull ConstraintLayout menuContainer,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull View spacer,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.menuContainer = menuContainer;
    this.progressBar = progressBar;
    this.spacer = spacer;
    this.subTitle = subTitle;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDappContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes, so the caller must
    // supply layout params when adding the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDappContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params built from it. attachToRoot stays
    // false and attaching is done separately below, so inflate returns the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_dapp_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDappContainerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. Only a pass
    // through all nine lookups in this order reaches the return.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.menu_container;
      ConstraintLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type makes it
      // throw ClassCastException.
      return new ActivityDappContainerBinding((ConstraintLayout) rootView, ivBack, ivClose, ivMore,
          menuContainer, progressBar, spacer, subTitle, title, webView);
    }
    // Turns the numeric id of the lookup that failed into its full resource name for the message.
    // Lookups stop at the first miss, so if both iv_close and title are absent, only iv_close is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
