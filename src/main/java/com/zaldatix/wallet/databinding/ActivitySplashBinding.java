/*
 * Holds the typed views of activity_splash once bind has found them all. inflate builds the layout
 * and passes its root to bind. bind looks up eight ids in this order: banner, the end, middle and
 * start indicators, the loading include, then the import, new-wallet and terms texts. It throws on
 * the first one absent. The include is found as a plain view and wrapped by
 * LayoutCreateWalletLoadingBinding.bind before the text lookups continue.
 */
package com.zaldatix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.zaldatix.wallet.moduleWallet.databinding.LayoutCreateWalletLoadingBinding;

import com.zaldatix.wallet.R;

/**
 * Views of activity_splash: the onboarding banner with its three indicator dots, the two entry
 * buttons, the terms text and the wallet-creation overlay (an include of
 * layout_create_wallet_loading).
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final View indicatorEnd;

  @NonNull
  public final View indicatorMiddle;

  @NonNull
  public final View indicatorStart;

  @NonNull
  public final LayoutCreateWalletLoadingBinding layoutCreateWalletLoading;

  @NonNull
  public final TextView tvImportWallet;

  @NonNull
  public final TextView tvNewWallet;

  @NonNull
  public final TextView tvTerms;

  /**
   * Private: every instance comes from bind, so each field is non-null.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull View indicatorEnd, @NonNull View indicatorMiddle, @NonNull View indicatorStart,
      @NonNull LayoutCreateWalletLoadingBinding layoutCreateWalletLoading,
      @NonNull TextView tvImportWallet, @NonNull TextView tvNewWallet, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicatorEnd = indicatorEnd;
    this.indicatorMiddle = indicatorMiddle;
    this.indicatorStart = indicatorStart;
    this.layoutCreateWalletLoading = layoutCreateWalletLoading;
    this.tvImportWallet = tvImportWallet;
    this.tvNewWallet = tvNewWallet;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against parent for its layout params but added by hand next;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.banner;
      // findChildViewById casts to the declared type, so a view of another class under this id
      // throws ClassCastException instead of taking the missing-view path.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator_end;
      // The indicators are typed as plain View, so any view class with this id passes the lookup.
      View indicatorEnd = ViewBindings.findChildViewById(rootView, id);
      if (indicatorEnd == null) {
        break missingId;
      }

      id = R.id.indicator_middle;
      View indicatorMiddle = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMiddle == null) {
        break missingId;
      }

      id = R.id.indicator_start;
      View indicatorStart = ViewBindings.findChildViewById(rootView, id);
      if (indicatorStart == null) {
        break missingId;
      }

      id = R.id.layout_create_wallet_loading;
      View layoutCreateWalletLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateWalletLoading == null) {
        break missingId;
      }
      // Any exception from the include's own bind is not caught here and leaves this method as
      // thrown, before the remaining three lookups run.
      LayoutCreateWalletLoadingBinding binding_layoutCreateWalletLoading = LayoutCreateWalletLoadingBinding.bind(layoutCreateWalletLoading);

      id = R.id.tv_import_wallet;
      TextView tvImportWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvImportWallet == null) {
        break missingId;
      }

      id = R.id.tv_new_wallet;
      TextView tvNewWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvNewWallet == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, banner, indicatorEnd,
          indicatorMiddle, indicatorStart, binding_layoutCreateWalletLoading, tvImportWallet,
          tvNewWallet, tvTerms);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, so the message
    // points at the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
