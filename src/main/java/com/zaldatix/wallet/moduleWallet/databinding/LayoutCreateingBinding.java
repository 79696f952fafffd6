/*
 * Binds the layout_createing layout, a RelativeLayout that holds a LoadingDotsView and a text
 * view. The inflate overloads create the tree and forward its root to bind. bind checks for both
 * children before the private constructor stores them, so a binding never exists with either field
 * missing. getRoot returns the RelativeLayout for the caller to show or add to a parent.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;
import com.braravel.commonres.view.LoadingDotsView;

public final class LayoutCreateingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Custom dots view from the commonres library, found by the loading_dots id.
   */
  @NonNull
  public final LoadingDotsView loadingDots;

  @NonNull
  public final TextView loadingText;

  private LayoutCreateingBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingDotsView loadingDots, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.loadingDots = loadingDots;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * loading_dots is checked before loading_text, so the first absent view in that order is the one
   * reported; the root must be a RelativeLayout or the cast throws ClassCastException.
   */
  @NonNull
  public static LayoutCreateingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.loading_dots;
      LoadingDotsView loadingDots = ViewBindings.findChildViewById(rootView, id);
      if (loadingDots == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      return new LayoutCreateingBinding((RelativeLayout) rootView, loadingDots, loadingText);
    }
    // Resolves the id that caused the break to its resource name for the message; the exception
    // propagates to whichever inflate or bind call started this.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutCreateingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent, which also gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root itself comes back for binding; the optional
    // parent only shapes layout params, and attaching, if asked for, happens through addView.
    View root = inflater.inflate(R.layout.layout_createing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
