/*
 * Gives typed, final references to the root and fifteen child views of the dialog_sign layout.
 * Both inflate overloads funnel into bind, and bind can also be called on a root inflated
 * elsewhere. bind looks the children up by id in a fixed order and reaches the private constructor
 * only when every lookup succeeds, so no instance ever holds a null view. When a view is absent it
 * throws a NullPointerException naming the first missing id instead of returning a partial
 * binding.
 */
package com.zaldatix.business.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.business.discover.R;
import com.google.android.material.divider.MaterialDivider;

public final class DialogSignBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the very view given to bind, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clBalance;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvBalanceValue;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvChainName;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvMsgTitle;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUrl;

  @NonNull
  public final AppCompatTextView tvWallet;

  /**
   * Private so that bind is the only way in, which is what guarantees all fifteen arguments were
   * found non-null.
   */
  private DialogSignBinding(@NonNull NestedScrollView rootView, @NonNull ConstraintLayout clBalance,
      @NonNull MaterialDivider divider, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvBalanceValue, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvChainName, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvMsg, @NonNull AppCompatTextView tvMsgTitle,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUrl, @NonNull AppCompatTextView tvWallet) {
    this.rootView = rootView;
    this.clBalance = clBalance;
    this.divider = divider;
    this.ivClose = ivClose;
    this.tvAddress = tvAddress;
    this.tvBalance = tvBalance;
    this.tvBalanceValue = tvBalanceValue;
    this.tvCancel = tvCancel;
    this.tvChainName = tvChainName;
    this.tvConfirm = tvConfirm;
    this.tvMsg = tvMsg;
    this.tvMsgTitle = tvMsgTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout_ attributes on the root are not resolved against any container
   * and the caller attaches the root later.
   */
  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only so it can build layout params for the root; attaching is
   * always done separately through addView. A true attachToParent needs a non-null parent, since
   * addView is called on it.
   */
  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView; that cast is made only after all lookups succeed, and a
   * wrong type then fails with ClassCastException.
   */
  @NonNull
  public static DialogSignBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Each break jumps out of this block past the return to the throw below, so construction
    // happens only when no lookup came back null.
    missingId: {
      id = R.id.cl_balance;
      ConstraintLayout clBalance = ViewBindings.findChildViewById(rootView, id);
      if (clBalance == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_value;
      AppCompatTextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_chain_name;
      AppCompatTextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      AppCompatTextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_url;
      AppCompatTextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      AppCompatTextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      return new DialogSignBinding((NestedScrollView) rootView, clBalance, divider, ivClose,
          tvAddress, tvBalance, tvBalanceValue, tvCancel, tvChainName, tvConfirm, tvMsg,
          tvMsgTitle, tvSubTitle, tvTitle, tvUrl, tvWallet);
    }
    // Example: if every view up to tv_chain_name exists but tv_confirm does not, id is
    // R.id.tv_confirm, the remaining six lookups never run, and the message ends with the resource
    // name in package:id/tv_confirm form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
