/*
 * Binds the currency selection layout, a ConstraintLayout root with three check images and three
 * texts for CNY, EUR and USD. inflate inflates the layout and passes its root to bind. bind looks
 * up the six children by id and returns an instance only when none is missing, so its fields are
 * never null.
 */
package com.zaldatix.wallet.moduleSetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleSetting.R;

public final class ActivitySelectCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The check images pair with the text views of the same currency: ivCnyCheck with tvCny, and so
   * on.
   */
  @NonNull
  public final AppCompatImageView ivCnyCheck;

  @NonNull
  public final AppCompatImageView ivEurCheck;

  @NonNull
  public final AppCompatImageView ivUsdCheck;

  @NonNull
  public final AppCompatTextView tvCny;

  @NonNull
  public final AppCompatTextView tvEur;

  @NonNull
  public final AppCompatTextView tvUsd;

  private ActivitySelectCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCnyCheck, @NonNull AppCompatImageView ivEurCheck,
      @NonNull AppCompatImageView ivUsdCheck, @NonNull AppCompatTextView tvCny,
      @NonNull AppCompatTextView tvEur, @NonNull AppCompatTextView tvUsd) {
    this.rootView = rootView;
    this.ivCnyCheck = ivCnyCheck;
    this.ivEurCheck = ivEurCheck;
    this.ivUsdCheck = ivUsdCheck;
    this.tvCny = tvCny;
    this.tvEur = tvEur;
    this.tvUsd = tvUsd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and false: the root is returned unattached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the layout's own root is returned and handed to bind;
    // addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_select_currency, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCurrencyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Layout ids are snake_case and map to camelCase fields, for example iv_cny_check to
      // ivCnyCheck.
      id = R.id.iv_cny_check;
      AppCompatImageView ivCnyCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCnyCheck == null) {
        break missingId;
      }

      id = R.id.iv_eur_check;
      AppCompatImageView ivEurCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivEurCheck == null) {
        break missingId;
      }

      id = R.id.iv_usd_check;
      AppCompatImageView ivUsdCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivUsdCheck == null) {
        break missingId;
      }

      id = R.id.tv_cny;
      AppCompatTextView tvCny = ViewBindings.findChildViewById(rootView, id);
      if (tvCny == null) {
        break missingId;
      }

      id = R.id.tv_eur;
      AppCompatTextView tvEur = ViewBindings.findChildViewById(rootView, id);
      if (tvEur == null) {
        break missingId;
      }

      id = R.id.tv_usd;
      AppCompatTextView tvUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvUsd == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class throws ClassCastException
      // here.
      return new ActivitySelectCurrencyBinding((ConstraintLayout) rootView, ivCnyCheck, ivEurCheck,
          ivUsdCheck, tvCny, tvEur, tvUsd);
    }
    // id still holds the failed lookup's id, so a missing USD text gives a name ending in
    // id/tv_usd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
