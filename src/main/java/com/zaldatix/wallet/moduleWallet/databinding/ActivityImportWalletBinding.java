/*
 * Gives typed access to the views of the import wallet layout, whose root is a FrameLayout.
 * inflate builds the tree from R.layout.activity_import_wallet without attaching it, adds it to
 * the parent if asked, and then calls bind. bind finds each child by id in a fixed order and
 * throws, naming the first missing id, if any is absent. One child is an included layout, so it is
 * wrapped in its own LayoutCreateWalletLoadingBinding and stored as a nested binding rather than a
 * plain view.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

/**
 * Fields are final and set only by the private constructor, so a binding exists only when bind
 * found every view.
 */
public final class ActivityImportWalletBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnImport;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivScan;

  /**
   * Holds a binding object, not a view; the included layout's own children are reached through it,
   * and its root is the view found at R.id.layout_create_wallet_loading.
   */
  @NonNull
  public final LayoutCreateWalletLoadingBinding layoutCreateWalletLoading;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final AppCompatTextView tvPasteClear;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only stores references that bind has already null-checked.
   */
  private ActivityImportWalletBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnImport, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatEditText etInput, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivScan,
      @NonNull LayoutCreateWalletLoadingBinding layoutCreateWalletLoading,
      @NonNull RecyclerView rec, @NonNull NestedScrollView scrollView, @NonNull TextView tvError,
      @NonNull AppCompatTextView tvPasteClear, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnImport = btnImport;
    this.contentLayout = contentLayout;
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.ivScan = ivScan;
    this.layoutCreateWalletLoading = layoutCreateWalletLoading;
    this.rec = rec;
    this.scrollView = scrollView;
    this.tvError = tvError;
    this.tvPasteClear = tvPasteClear;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root as the FrameLayout that bind cast it to.
    return rootView;
  }

  @NonNull
  public static ActivityImportWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is this layout's root and not the parent; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_import_wallet, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since this call uses it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A failed lookup breaks here with id set to the failing id, which the code after the block
    // turns into the error message.
    missingId: {
      id = R.id.btn_import;
      AppCompatTextView btnImport = ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.et_input;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.layout_create_wallet_loading;
      // The included root is first found as a plain View so the usual missing-id check applies to
      // it before it is wrapped.
      View layoutCreateWalletLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateWalletLoading == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind is not caught here, so it leaves this method
      // directly and never reaches the missingId message below.
      LayoutCreateWalletLoadingBinding binding_layoutCreateWalletLoading = LayoutCreateWalletLoadingBinding.bind(layoutCreateWalletLoading);

      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_paste_clear;
      AppCompatTextView tvPasteClear = ViewBindings.findChildViewById(rootView, id);
      if (tvPasteClear == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the nested binding is passed in place of the raw
      // included view.
      return new ActivityImportWalletBinding((FrameLayout) rootView, btnImport, contentLayout,
          etInput, ivBack, ivScan, binding_layoutCreateWalletLoading, rec, scrollView, tvError,
          tvPasteClear, tvTips, tvTitle);
    }
    // Only reachable through a break; the resource name makes the message readable, for example
    // when rec is missing, id equals R.id.rec.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
