/*
 * Gives typed access to the four children of activity_buy_crypto_web under a ConstraintLayout
 * root, among them a WebView and a ContentLoadingProgressBar. Creation always passes through bind.
 * bind looks up the ids in field order and either builds the binding or throws naming the first id
 * with no view.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

/**
 * Views of activity_buy_crypto_web: the title bar buttons, the page loading bar and the web view
 * showing the buy widget.
 */
public final class ActivityBuyCryptoWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMore;

  /**
   * Typed as ContentLoadingProgressBar. A plain ProgressBar under progress_bar makes bind fail
   * with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private ActivityBuyCryptoWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivMore,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyCryptoWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation that uses no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyCryptoWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params. The root is attached by addView when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_buy_crypto_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyCryptoWebBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The progress bar is checked before the web view, so when both are absent only progress_bar
      // is reported.
      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only once all four lookups return views. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityBuyCryptoWebBinding((ConstraintLayout) rootView, ivBack, ivMore,
          progressBar, webView);
    }
    // Example: if web_view is missing, the first three lookups succeed, id equals R.id.web_view at
    // the break, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
