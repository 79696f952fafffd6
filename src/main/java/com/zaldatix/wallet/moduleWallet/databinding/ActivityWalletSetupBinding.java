/*
 * Binds the wallet setup layout, whose root is a FrameLayout holding title, back, create and
 * import views and an included loading layout. inflate loads the layout and defers to bind. bind
 * looks up eleven children in a fixed order, wraps the loading layout in its own binding, and
 * constructs the object only if every lookup succeeds. The first absent id is turned into its
 * resource name and thrown in a NullPointerException, so nothing is partially bound.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

public final class ActivityWalletSetupBinding implements ViewBinding {
  /**
   * The root type is FrameLayout here, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCreate;

  @NonNull
  public final AppCompatImageView ivCreateArrow;

  @NonNull
  public final AppCompatImageView ivImport;

  @NonNull
  public final AppCompatImageView ivImportArrow;

  /**
   * Holds a nested binding, so views inside the loading layout are reached as fields of
   * layoutCreateWalletLoading.
   */
  @NonNull
  public final LayoutCreateWalletLoadingBinding layoutCreateWalletLoading;

  @NonNull
  public final AppCompatTextView tvCreate;

  @NonNull
  public final AppCompatTextView tvCreateDesc;

  @NonNull
  public final AppCompatTextView tvImport;

  @NonNull
  public final AppCompatTextView tvImportDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind is the only caller and passes only views whose lookup returned non-null.
   */
  private ActivityWalletSetupBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivCreate, @NonNull AppCompatImageView ivCreateArrow,
      @NonNull AppCompatImageView ivImport, @NonNull AppCompatImageView ivImportArrow,
      @NonNull LayoutCreateWalletLoadingBinding layoutCreateWalletLoading,
      @NonNull AppCompatTextView tvCreate, @NonNull AppCompatTextView tvCreateDesc,
      @NonNull AppCompatTextView tvImport, @NonNull AppCompatTextView tvImportDesc,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCreate = ivCreate;
    this.ivCreateArrow = ivCreateArrow;
    this.ivImport = ivImport;
    this.ivImportArrow = ivImportArrow;
    this.layoutCreateWalletLoading = layoutCreateWalletLoading;
    this.tvCreate = tvCreate;
    this.tvCreateDesc = tvCreateDesc;
    this.tvImport = tvImport;
    this.tvImportDesc = tvImportDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and stays detached until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so it can supply layout params for the root, while attachToRoot false
    // keeps the inflater returning the root itself.
    View root = inflater.inflate(R.layout.activity_wallet_setup, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletSetupBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Example: if iv_create_arrow is absent, the block exits after the third lookup with id set to
    // that value, and the eight lookups after it never run.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_create;
      AppCompatImageView ivCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.iv_create_arrow;
      AppCompatImageView ivCreateArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateArrow == null) {
        break missingId;
      }

      id = R.id.iv_import;
      AppCompatImageView ivImport = ViewBindings.findChildViewById(rootView, id);
      if (ivImport == null) {
        break missingId;
      }

      id = R.id.iv_import_arrow;
      AppCompatImageView ivImportArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivImportArrow == null) {
        break missingId;
      }

      id = R.id.layout_create_wallet_loading;
      View layoutCreateWalletLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateWalletLoading == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found, before tv_create is searched; if
      // it throws, that exception leaves bind instead of the missing-id one.
      LayoutCreateWalletLoadingBinding binding_layoutCreateWalletLoading = LayoutCreateWalletLoadingBinding.bind(layoutCreateWalletLoading);

      id = R.id.tv_create;
      AppCompatTextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_create_desc;
      AppCompatTextView tvCreateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDesc == null) {
        break missingId;
      }

      id = R.id.tv_import;
      AppCompatTextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tv_import_desc;
      AppCompatTextView tvImportDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvImportDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for a root of any other type.
      return new ActivityWalletSetupBinding((FrameLayout) rootView, ivBack, ivCreate, ivCreateArrow,
          ivImport, ivImportArrow, binding_layoutCreateWalletLoading, tvCreate, tvCreateDesc,
          tvImport, tvImportDesc, tvTitle);
    }
    // id names the lookup that failed, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
