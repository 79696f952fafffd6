/*
 * Holds typed references to the views of the dialog_exchange_confirm layout, so callers can reach
 * them without doing their own id lookups. A caller either uses an inflate overload, which
 * inflates the layout and hands its root to bind, or calls bind directly on a root it already has.
 * bind finds each of the 36 child views by id under that root and passes them, with the root, to
 * the private constructor. The first id that cannot be found stops the lookups and raises a
 * NullPointerException naming that id. Every field is final and set once, so a binding's
 * references never point at other views after creation.
 */
package com.dz.moduleExchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dz.moduleExchange.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, because the constructor is private. Holding a binding in a field
 * keeps the whole bound view tree reachable for as long as the binding is held.
 */
public final class DialogExchangeConfirmBinding implements ViewBinding {
  /**
   * Root of the bound layout. bind casts the view it is given to ConstraintLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id cancel_action rather than cancelAction, so the field name and the
   * layout id differ; search the layout for cancel_action when changing this view.
   */
  @NonNull
  public final AppCompatTextView cancelAction;

  @NonNull
  public final ConstraintLayout clFee;

  @NonNull
  public final AppCompatTextView confirmAction;

  /**
   * ivChain and ivToChain are CircleImageView from the hdodenhof library, not AppCompatImageView
   * like the other image fields, so code written for one type does not carry over to the other
   * without change.
   */
  @NonNull
  public final CircleImageView ivChain;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCoin;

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
  public final CircleImageView ivToChain;

  @NonNull
  public final AppCompatImageView ivToCoin;

  /**
   * android.widget.Space draws nothing, but it is bound like the other views, so removing it from
   * the layout makes bind fail.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvChainName;

  @NonNull
  public final AppCompatTextView tvCoinAddress;

  @NonNull
  public final AppCompatTextView tvCoinName;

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
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvToChainName;

  @NonNull
  public final AppCompatTextView tvToCoinAddress;

  @NonNull
  public final AppCompatTextView tvToCoinName;

  /**
   * The v-prefixed fields are typed as plain View, so only View methods such as visibility,
   * background and click listeners are available on them without a cast.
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

  /**
   * Only stores the references and does no lookup or null check of its own; it relies on bind
   * having found every view first.
   */
  private DialogExchangeConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelAction, @NonNull ConstraintLayout clFee,
      @NonNull AppCompatTextView confirmAction, @NonNull CircleImageView ivChain,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivCoin,
      @NonNull AppCompatImageView ivFeeCustom, @NonNull AppCompatImageView ivFeeFastest,
      @NonNull AppCompatImageView ivFeeHigh, @NonNull AppCompatImageView ivFeeLow,
      @NonNull AppCompatImageView ivFeeMid, @NonNull CircleImageView ivToChain,
      @NonNull AppCompatImageView ivToCoin, @NonNull Space space,
      @NonNull AppCompatTextView tvBalance, @NonNull AppCompatTextView tvChainName,
      @NonNull AppCompatTextView tvCoinAddress, @NonNull AppCompatTextView tvCoinName,
      @NonNull AppCompatTextView tvFeeCustom, @NonNull AppCompatTextView tvFeeFastestValue,
      @NonNull AppCompatTextView tvFeeHighValue, @NonNull AppCompatTextView tvFeeLowValue,
      @NonNull AppCompatTextView tvFeeMidValue, @NonNull AppCompatTextView tvGasFeeChain,
      @NonNull AppCompatTextView tvGasFeeTitle, @NonNull AppCompatTextView tvGasFeeValue,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvToChainName,
      @NonNull AppCompatTextView tvToCoinAddress, @NonNull AppCompatTextView tvToCoinName,
      @NonNull View vFeeFastest, @NonNull View vFeeHigh, @NonNull View vFeeLow,
      @NonNull View vFeeMid, @NonNull View vGasFeeBg, @NonNull View vLine1) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.clFee = clFee;
    this.confirmAction = confirmAction;
    this.ivChain = ivChain;
    this.ivClose = ivClose;
    this.ivCoin = ivCoin;
    this.ivFeeCustom = ivFeeCustom;
    this.ivFeeFastest = ivFeeFastest;
    this.ivFeeHigh = ivFeeHigh;
    this.ivFeeLow = ivFeeLow;
    this.ivFeeMid = ivFeeMid;
    this.ivToChain = ivToChain;
    this.ivToCoin = ivToCoin;
    this.space = space;
    this.tvBalance = tvBalance;
    this.tvChainName = tvChainName;
    this.tvCoinAddress = tvCoinAddress;
    this.tvCoinName = tvCoinName;
    this.tvFeeCustom = tvFeeCustom;
    this.tvFeeFastestValue = tvFeeFastestValue;
    this.tvFeeHighValue = tvFeeHighValue;
    this.tvFeeLowValue = tvFeeLowValue;
    this.tvFeeMidValue = tvFeeMidValue;
    this.tvGasFeeChain = tvGasFeeChain;
    this.tvGasFeeTitle = tvGasFeeTitle;
    this.tvGasFeeValue = tvGasFeeValue;
    this.tvTitle = tvTitle;
    this.tvToChainName = tvToChainName;
    this.tvToCoinAddress = tvToCoinAddress;
    this.tvToCoinName = tvToCoinName;
    this.vFeeFastest = vFeeFastest;
    this.vFeeHigh = vFeeHigh;
    this.vFeeLow = vFeeLow;
    this.vFeeMid = vFeeMid;
    this.vGasFeeBg = vGasFeeBg;
    this.vLine1 = vLine1;
  }

  /**
   * Returns the same view that was given to bind, typed as ConstraintLayout; this is the view to
   * place on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to resolve against,
   * and the view is left unattached for the caller to place.
   */
  @NonNull
  public static DialogExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate while attachment is turned off there, so the parent can supply
   * layout params while this method decides whether to attach.
   */
  @NonNull
  public static DialogExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exchange_confirm, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Binds an existing view tree; rootView must be the ConstraintLayout root of this layout and
   * must contain every id listed below.
   */
  @NonNull
  public static DialogExchangeConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the id that failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If both cancel_action and
      // tvTitle were absent, the message would name only cancel_action, so adding one missing view
      // can expose the next one on the following run.
      id = R.id.cancel_action;
      AppCompatTextView cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.clFee;
      ConstraintLayout clFee = ViewBindings.findChildViewById(rootView, id);
      if (clFee == null) {
        break missingId;
      }
      id = R.id.confirmAction;
      AppCompatTextView confirmAction = ViewBindings.findChildViewById(rootView, id);
      if (confirmAction == null) {
        break missingId;
      }
      id = R.id.ivChain;
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.ivCoin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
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
      id = R.id.ivToChain;
      CircleImageView ivToChain = ViewBindings.findChildViewById(rootView, id);
      if (ivToChain == null) {
        break missingId;
      }
      id = R.id.ivToCoin;
      AppCompatImageView ivToCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivToCoin == null) {
        break missingId;
      }
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }
      id = R.id.tvBalance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }
      id = R.id.tvChainName;
      AppCompatTextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }
      id = R.id.tvCoinAddress;
      AppCompatTextView tvCoinAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAddress == null) {
        break missingId;
      }
      id = R.id.tvCoinName;
      AppCompatTextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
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
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvToChainName;
      AppCompatTextView tvToChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvToChainName == null) {
        break missingId;
      }
      id = R.id.tvToCoinAddress;
      AppCompatTextView tvToCoinAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvToCoinAddress == null) {
        break missingId;
      }
      id = R.id.tvToCoinName;
      AppCompatTextView tvToCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvToCoinName == null) {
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

      // Reached only when every lookup succeeded. The cast still throws ClassCastException if
      // rootView is not a ConstraintLayout, even though all of its children were found.
      return new DialogExchangeConfirmBinding((ConstraintLayout) rootView, cancelAction, clFee,
          confirmAction, ivChain, ivClose, ivCoin, ivFeeCustom, ivFeeFastest, ivFeeHigh, ivFeeLow,
          ivFeeMid, ivToChain, ivToCoin, space, tvBalance, tvChainName, tvCoinAddress, tvCoinName,
          tvFeeCustom, tvFeeFastestValue, tvFeeHighValue, tvFeeLowValue, tvFeeMidValue,
          tvGasFeeChain, tvGasFeeTitle, tvGasFeeValue, tvTitle, tvToChainName, tvToCoinAddress,
          tvToCoinName, vFeeFastest, vFeeHigh, vFeeLow, vFeeMid, vGasFeeBg, vLine1);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // clFee produces a message ending in ":id/clFee".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
