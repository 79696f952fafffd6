/*
 * Binds the send-transaction dialog layout to typed references for the views the dialog code works
 * with. inflate turns the layout resource into a view tree and hands its root to bind. bind looks
 * up each required child by id and calls the private constructor only once all of them are found.
 * The resulting object never changes: each view field is final and set once, so callers reach
 * views through it instead of repeating id lookups. A layout that lacks any required id, or whose
 * root is not a ConstraintLayout, fails inside bind rather than later at first use.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogSendTransactionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. It is typed as ConstraintLayout
   * because bind casts the root to that class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelAction;

  @NonNull
  public final ConstraintLayout clFee;

  @NonNull
  public final AppCompatTextView confirmAction;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to the views
   * listed in it in the layout, so those views can be shown or hidden together through this one
   * field.
   */
  @NonNull
  public final Group groupFeeFastest;

  @NonNull
  public final CircleImageView ivChain;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final CircleImageView ivCoin;

  @NonNull
  public final AppCompatImageView ivFeeCustom;

  @NonNull
  public final AppCompatImageView ivFeeFastest;

  @NonNull
  public final AppCompatImageView ivFeeHigh;

  @NonNull
  public final AppCompatImageView ivFeeLow;

  @NonNull
  public final AppCompatImageView ivFeeMid;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvFeeCustom;

  @NonNull
  public final AppCompatTextView tvFeeFastestValue;

  @NonNull
  public final AppCompatTextView tvFeeHighValue;

  @NonNull
  public final AppCompatTextView tvFeeLowValue;

  @NonNull
  public final AppCompatTextView tvFeeMidValue;

  @NonNull
  public final AppCompatTextView tvGasFeeChain;

  @NonNull
  public final AppCompatTextView tvGasFeeTitle;

  @NonNull
  public final AppCompatTextView tvGasFeeValue;

  @NonNull
  public final AppCompatTextView tvReceiveAddress;

  @NonNull
  public final AppCompatTextView tvReceiveAddressPlatform;

  @NonNull
  public final AppCompatTextView tvReceiveAddressTitle;

  @NonNull
  public final AppCompatTextView tvSendAddress;

  @NonNull
  public final AppCompatTextView tvSendAddressTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The fields typed as plain View offer only View methods, such as background, visibility and
   * click listeners, unless the caller casts them.
   */
  @NonNull
  public final View vFeeFastest;

  @NonNull
  public final View vFeeHigh;

  @NonNull
  public final View vFeeLow;

  @NonNull
  public final View vFeeMid;

  @NonNull
  public final View vGasFeeBg;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found. It only stores the references and does no lookup or check of its own.
   */
  private DialogSendTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelAction, @NonNull ConstraintLayout clFee,
      @NonNull AppCompatTextView confirmAction, @NonNull Group groupFeeFastest,
      @NonNull CircleImageView ivChain, @NonNull AppCompatImageView ivClose,
      @NonNull CircleImageView ivCoin, @NonNull AppCompatImageView ivFeeCustom,
      @NonNull AppCompatImageView ivFeeFastest, @NonNull AppCompatImageView ivFeeHigh,
      @NonNull AppCompatImageView ivFeeLow, @NonNull AppCompatImageView ivFeeMid,
      @NonNull Space space, @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvFeeCustom, @NonNull AppCompatTextView tvFeeFastestValue,
      @NonNull AppCompatTextView tvFeeHighValue, @NonNull AppCompatTextView tvFeeLowValue,
      @NonNull AppCompatTextView tvFeeMidValue, @NonNull AppCompatTextView tvGasFeeChain,
      @NonNull AppCompatTextView tvGasFeeTitle, @NonNull AppCompatTextView tvGasFeeValue,
      @NonNull AppCompatTextView tvReceiveAddress,
      @NonNull AppCompatTextView tvReceiveAddressPlatform,
      @NonNull AppCompatTextView tvReceiveAddressTitle, @NonNull AppCompatTextView tvSendAddress,
      @NonNull AppCompatTextView tvSendAddressTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull View vFeeFastest, @NonNull View vFeeHigh, @NonNull View vFeeLow,
      @NonNull View vFeeMid, @NonNull View vGasFeeBg, @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.clFee = clFee;
    this.confirmAction = confirmAction;
    this.groupFeeFastest = groupFeeFastest;
    this.ivChain = ivChain;
    this.ivClose = ivClose;
    this.ivCoin = ivCoin;
    this.ivFeeCustom = ivFeeCustom;
    this.ivFeeFastest = ivFeeFastest;
    this.ivFeeHigh = ivFeeHigh;
    this.ivFeeLow = ivFeeLow;
    this.ivFeeMid = ivFeeMid;
    this.space = space;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvFeeCustom = tvFeeCustom;
    this.tvFeeFastestValue = tvFeeFastestValue;
    this.tvFeeHighValue = tvFeeHighValue;
    this.tvFeeLowValue = tvFeeLowValue;
    this.tvFeeMidValue = tvFeeMidValue;
    this.tvGasFeeChain = tvGasFeeChain;
    this.tvGasFeeTitle = tvGasFeeTitle;
    this.tvGasFeeValue = tvGasFeeValue;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvReceiveAddressPlatform = tvReceiveAddressPlatform;
    this.tvReceiveAddressTitle = tvReceiveAddressTitle;
    this.tvSendAddress = tvSendAddress;
    this.tvSendAddressTitle = tvSendAddressTitle;
    this.tvTitle = tvTitle;
    this.vFeeFastest = vFeeFastest;
    this.vFeeHigh = vFeeHigh;
    this.vFeeLow = vFeeLow;
    this.vFeeMid = vFeeMid;
    this.vGasFeeBg = vGasFeeBg;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the ConstraintLayout type without a
   * cast. It returns the same view object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form for the case with no parent. With a null parent the inflater has no parent to build
   * LayoutParams from, so the root's layout_* attributes in the XML are not applied to it.
   */
  @NonNull
  public static DialogSendTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than
    // parent. When parent is given, it is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_send_transaction, parent, false);
    // Attaching is done here by hand instead. Calling with attachToParent true and a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after attaching, so if a required view is missing, the exception is thrown while
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any root view, including one inflated elsewhere from this layout. The cast to
   * ConstraintLayout runs only after every lookup has succeeded, so a wrong root class surfaces as
   * ClassCastException at construction, not as a missing id.
   */
  @NonNull
  public static DialogSendTransactionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Labelled block used as a forward jump. Any break skips the constructor call and lands on the
    // error path below, with id still holding the id that failed.
    missingId: {
      id = R.id.cancel_action;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when the id is absent. Its generic result is cast to the variable's type, so a view of
      // another class under this id throws ClassCastException here.
      AppCompatTextView cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      // clFee is a ConstraintLayout nested inside the root. Lookups reach views at any depth, so
      // views placed inside it are found the same way as direct children of the root.
      id = R.id.clFee;
      ConstraintLayout clFee = ViewBindings.findChildViewById(rootView, id);
      if (clFee == null) {
        break missingId;
      }

      id = R.id.confirm_action;
      AppCompatTextView confirmAction = ViewBindings.findChildViewById(rootView, id);
      if (confirmAction == null) {
        break missingId;
      }

      id = R.id.groupFeeFastest;
      Group groupFeeFastest = ViewBindings.findChildViewById(rootView, id);
      if (groupFeeFastest == null) {
        break missingId;
      }

      id = R.id.ivChain;
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      CircleImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivFeeCustom;
      AppCompatImageView ivFeeCustom = ViewBindings.findChildViewById(rootView, id);
      if (ivFeeCustom == null) {
        break missingId;
      }

      id = R.id.ivFeeFastest;
      AppCompatImageView ivFeeFastest = ViewBindings.findChildViewById(rootView, id);
      if (ivFeeFastest == null) {
        break missingId;
      }

      id = R.id.ivFeeHigh;
      AppCompatImageView ivFeeHigh = ViewBindings.findChildViewById(rootView, id);
      if (ivFeeHigh == null) {
        break missingId;
      }

      id = R.id.ivFeeLow;
      AppCompatImageView ivFeeLow = ViewBindings.findChildViewById(rootView, id);
      if (ivFeeLow == null) {
        break missingId;
      }

      id = R.id.ivFeeMid;
      AppCompatImageView ivFeeMid = ViewBindings.findChildViewById(rootView, id);
      if (ivFeeMid == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvFeeCustom;
      AppCompatTextView tvFeeCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeCustom == null) {
        break missingId;
      }

      id = R.id.tvFeeFastestValue;
      AppCompatTextView tvFeeFastestValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeFastestValue == null) {
        break missingId;
      }

      id = R.id.tvFeeHighValue;
      AppCompatTextView tvFeeHighValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeHighValue == null) {
        break missingId;
      }

      id = R.id.tvFeeLowValue;
      AppCompatTextView tvFeeLowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeLowValue == null) {
        break missingId;
      }

      id = R.id.tvFeeMidValue;
      AppCompatTextView tvFeeMidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeMidValue == null) {
        break missingId;
      }

      id = R.id.tvGasFeeChain;
      AppCompatTextView tvGasFeeChain = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFeeChain == null) {
        break missingId;
      }

      id = R.id.tvGasFeeTitle;
      AppCompatTextView tvGasFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFeeTitle == null) {
        break missingId;
      }

      id = R.id.tvGasFeeValue;
      AppCompatTextView tvGasFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFeeValue == null) {
        break missingId;
      }

      id = R.id.tvReceiveAddress;
      AppCompatTextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tvReceiveAddressPlatform;
      AppCompatTextView tvReceiveAddressPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddressPlatform == null) {
        break missingId;
      }

      id = R.id.tvReceiveAddressTitle;
      AppCompatTextView tvReceiveAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvSendAddress;
      AppCompatTextView tvSendAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAddress == null) {
        break missingId;
      }

      id = R.id.tvSendAddressTitle;
      AppCompatTextView tvSendAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vFeeFastest;
      View vFeeFastest = ViewBindings.findChildViewById(rootView, id);
      if (vFeeFastest == null) {
        break missingId;
      }

      id = R.id.vFeeHigh;
      View vFeeHigh = ViewBindings.findChildViewById(rootView, id);
      if (vFeeHigh == null) {
        break missingId;
      }

      id = R.id.vFeeLow;
      View vFeeLow = ViewBindings.findChildViewById(rootView, id);
      if (vFeeLow == null) {
        break missingId;
      }

      id = R.id.vFeeMid;
      View vFeeMid = ViewBindings.findChildViewById(rootView, id);
      if (vFeeMid == null) {
        break missingId;
      }

      id = R.id.vGasFeeBg;
      View vGasFeeBg = ViewBindings.findChildViewById(rootView, id);
      if (vGasFeeBg == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // This is the last lookup. Binding a new view from the layout needs four matching edits: a
      // lookup here inside the block, a field, a constructor parameter, and an argument at the
      // same position in the call below.
      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what backs the NonNull marks on
      // the constructor. Arguments must follow the parameter order exactly: many share a type, so
      // a swapped pair would still compile but bind the wrong views.
      return new DialogSendTransactionBinding((ConstraintLayout) rootView, cancelAction, clFee,
          confirmAction, groupFeeFastest, ivChain, ivClose, ivCoin, ivFeeCustom, ivFeeFastest,
          ivFeeHigh, ivFeeLow, ivFeeMid, space, tvAmount, tvBalance, tvFeeCustom,
          tvFeeFastestValue, tvFeeHighValue, tvFeeLowValue, tvFeeMidValue, tvGasFeeChain,
          tvGasFeeTitle, tvGasFeeValue, tvReceiveAddress, tvReceiveAddressPlatform,
          tvReceiveAddressTitle, tvSendAddress, tvSendAddressTitle, tvTitle, vFeeFastest, vFeeHigh,
          vFeeLow, vFeeMid, vGasFeeBg, vLine1, vLine2);
    }
    // Worked case: cancel_action and clFee are found but confirm_action is not. The break leaves
    // id equal to R.id.confirm_action, and getResourceName turns it into a name of the form
    // package:id/confirm_action.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name ends the message. getResourceName throws Resources.NotFoundException
    // instead if id is not known to the root's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
