/*
 * Binds the views of the dialog_exchange_authorize layout to typed, non-null fields so callers can
 * reach every child without calling findViewById themselves. Callers get an instance from inflate,
 * which builds the view tree, or from bind, which wraps a tree that already exists. bind looks up
 * all 37 child views in a fixed order and builds the object only when every one is present,
 * otherwise it throws. After construction the fields never change, and getRoot hands back the
 * layout's top ConstraintLayout.
 */
package com.dz.moduleExchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dz.moduleExchange.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each public field holds the view found under the root whose resource id matches the field's
 * lookup in bind, and each is guaranteed non-null once construction succeeds.
 */
public final class DialogExchangeAuthorizeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelAction;

  /**
   * A nested ConstraintLayout inside the root, so its own children can also be reached through
   * their separate fields.
   */
  @NonNull
  public final ConstraintLayout clFee;

  @NonNull
  public final AppCompatTextView confirmAction;

  /**
   * The only editable view in the binding; its type is AppCompatEditText rather than a text view.
   */
  @NonNull
  public final AppCompatEditText etAuthorizeCount;

  @NonNull
  public final AppCompatImageView ivAuthorize;

  /**
   * Comes from the de.hdodenhof circleimageview library, so the layout must declare that exact
   * class or bind fails with a cast error.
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

  /**
   * A plain android.widget.Space, which draws nothing and only takes up room in the layout.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvAuthorizeCoin;

  @NonNull
  public final AppCompatTextView tvAuthorizeCoinTitle;

  @NonNull
  public final AppCompatTextView tvAuthorizeLimitTitle;

  @NonNull
  public final AppCompatTextView tvAuthorizeLink;

  @NonNull
  public final AppCompatTextView tvAuthorizeName;

  @NonNull
  public final AppCompatTextView tvBalance;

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

  /**
   * Declared as plain View, so only View methods are available without a cast; the same holds for
   * the other v-prefixed fields below.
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
   * Private, so bind is the only way to create an instance; every argument is stored unchanged in
   * the field of the same name.
   */
  private DialogExchangeAuthorizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelAction, @NonNull ConstraintLayout clFee,
      @NonNull AppCompatTextView confirmAction, @NonNull AppCompatEditText etAuthorizeCount,
      @NonNull AppCompatImageView ivAuthorize, @NonNull CircleImageView ivChain,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivCoin,
      @NonNull AppCompatImageView ivFeeCustom, @NonNull AppCompatImageView ivFeeFastest,
      @NonNull AppCompatImageView ivFeeHigh, @NonNull AppCompatImageView ivFeeLow,
      @NonNull AppCompatImageView ivFeeMid, @NonNull Space space,
      @NonNull AppCompatTextView tvAuthorizeCoin, @NonNull AppCompatTextView tvAuthorizeCoinTitle,
      @NonNull AppCompatTextView tvAuthorizeLimitTitle, @NonNull AppCompatTextView tvAuthorizeLink,
      @NonNull AppCompatTextView tvAuthorizeName, @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvCoinAddress, @NonNull AppCompatTextView tvCoinName,
      @NonNull AppCompatTextView tvFeeCustom, @NonNull AppCompatTextView tvFeeFastestValue,
      @NonNull AppCompatTextView tvFeeHighValue, @NonNull AppCompatTextView tvFeeLowValue,
      @NonNull AppCompatTextView tvFeeMidValue, @NonNull AppCompatTextView tvGasFeeChain,
      @NonNull AppCompatTextView tvGasFeeTitle, @NonNull AppCompatTextView tvGasFeeValue,
      @NonNull AppCompatTextView tvTitle, @NonNull View vFeeFastest, @NonNull View vFeeHigh,
      @NonNull View vFeeLow, @NonNull View vFeeMid, @NonNull View vGasFeeBg, @NonNull View vLine1) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.clFee = clFee;
    this.confirmAction = confirmAction;
    this.etAuthorizeCount = etAuthorizeCount;
    this.ivAuthorize = ivAuthorize;
    this.ivChain = ivChain;
    this.ivClose = ivClose;
    this.ivCoin = ivCoin;
    this.ivFeeCustom = ivFeeCustom;
    this.ivFeeFastest = ivFeeFastest;
    this.ivFeeHigh = ivFeeHigh;
    this.ivFeeLow = ivFeeLow;
    this.ivFeeMid = ivFeeMid;
    this.space = space;
    this.tvAuthorizeCoin = tvAuthorizeCoin;
    this.tvAuthorizeCoinTitle = tvAuthorizeCoinTitle;
    this.tvAuthorizeLimitTitle = tvAuthorizeLimitTitle;
    this.tvAuthorizeLink = tvAuthorizeLink;
    this.tvAuthorizeName = tvAuthorizeName;
    this.tvBalance = tvBalance;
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
    this.vFeeFastest = vFeeFastest;
    this.vFeeHigh = vFeeHigh;
    this.vFeeLow = vFeeLow;
    this.vFeeMid = vFeeMid;
    this.vGasFeeBg = vGasFeeBg;
    this.vLine1 = vLine1;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast to use the
   * root as a constraint layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * container.
   */
  @NonNull
  public static DialogExchangeAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attaching is wanted; the parent is still passed so the
    // inflater can build layout params for the root from it.
    View root = inflater.inflate(R.layout.dialog_exchange_authorize, parent, false);
    // When attachToParent is true the parent must be non-null, because a null parent makes the
    // addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so the views are looked up in the same tree that
    // was just inflated.
    return bind(root);
  }

  /**
   * Walks the ids in declaration order and stops at the first child that cannot be found; a tree
   * that lacks any single view is rejected as a whole, never partly bound.
   */
  @NonNull
  public static DialogExchangeAuthorizeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last id tried when a break jumps
    // past the return.
    int id;
    // Each break missingId exits this block and lands on the error path below, skipping the
    // constructor call.
    missingId: {
      // The resource id is spelled cancel_action while the field is cancelAction, so renaming one
      // does not rename the other.
      id = R.id.cancel_action;
      // findChildViewById searches the views below rootView, not rootView itself. Because the
      // result is generic, a view of the wrong class fails with ClassCastException at this
      // assignment instead of returning null.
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

      id = R.id.etAuthorizeCount;
      // The layout must declare an EditText-compatible view for this id, or the assignment to
      // AppCompatEditText fails.
      AppCompatEditText etAuthorizeCount = ViewBindings.findChildViewById(rootView, id);
      if (etAuthorizeCount == null) {
        break missingId;
      }

      id = R.id.ivAuthorize;
      AppCompatImageView ivAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorize == null) {
        break missingId;
      }

      id = R.id.ivChain;
      // Cast to CircleImageView happens here, so swapping the layout widget for a plain ImageView
      // breaks binding at this step.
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

      // The search for this id runs only after the thirteen earlier lookups have all succeeded; an
      // earlier missing id is reported first.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvAuthorizeCoin;
      AppCompatTextView tvAuthorizeCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizeCoin == null) {
        break missingId;
      }

      id = R.id.tvAuthorizeCoinTitle;
      AppCompatTextView tvAuthorizeCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizeCoinTitle == null) {
        break missingId;
      }

      id = R.id.tvAuthorizeLimitTitle;
      AppCompatTextView tvAuthorizeLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizeLimitTitle == null) {
        break missingId;
      }

      id = R.id.tvAuthorizeLink;
      AppCompatTextView tvAuthorizeLink = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizeLink == null) {
        break missingId;
      }

      id = R.id.tvAuthorizeName;
      AppCompatTextView tvAuthorizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizeName == null) {
        break missingId;
      }

      // Example: if the layout lacks tvBalance, id is set to R.id.tvBalance, the lookup returns
      // null, the break fires, and the error names tvBalance even when later ids are also missing.
      id = R.id.tvBalance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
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

      // These last six lookups target plain View, so any widget class with a matching id is
      // accepted and no cast error can occur.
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

      // Reached only when all 37 lookups succeeded. The root must itself be a ConstraintLayout or
      // this cast throws. Arguments are positional and many share a type, so swapping two text
      // views here would compile yet bind the wrong views.
      return new DialogExchangeAuthorizeBinding((ConstraintLayout) rootView, cancelAction, clFee,
          confirmAction, etAuthorizeCount, ivAuthorize, ivChain, ivClose, ivCoin, ivFeeCustom,
          ivFeeFastest, ivFeeHigh, ivFeeLow, ivFeeMid, space, tvAuthorizeCoin, tvAuthorizeCoinTitle,
          tvAuthorizeLimitTitle, tvAuthorizeLink, tvAuthorizeName, tvBalance, tvCoinAddress,
          tvCoinName, tvFeeCustom, tvFeeFastestValue, tvFeeHighValue, tvFeeLowValue, tvFeeMidValue,
          tvGasFeeChain, tvGasFeeTitle, tvGasFeeValue, tvTitle, vFeeFastest, vFeeHigh, vFeeLow,
          vFeeMid, vGasFeeBg, vLine1);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, for
    // example com.dz.moduleExchange:id/tvBalance.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as NullPointerException at bind time, so a layout mismatch surfaces
    // when the binding is created rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
