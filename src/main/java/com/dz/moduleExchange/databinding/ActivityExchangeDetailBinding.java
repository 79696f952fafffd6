/*
 * Holds typed references to the views of the activity_exchange_detail layout, so callers reach
 * each view through a field instead of looking it up by id. Both inflate overloads create the
 * layout without attaching it, optionally add it to the given parent, and then pass the root to
 * bind. bind looks up each required child by id in a fixed order. It either builds the binding
 * through the private constructor or throws as soon as one view is absent. Every field is final,
 * so a binding stays tied to the one view tree it was built from.
 */
package com.dz.moduleExchange.databinding;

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

import com.dz.moduleExchange.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from the static inflate and bind methods, because the constructor is
 * private; getRoot satisfies ViewBinding by returning the root that bind received.
 */
public final class ActivityExchangeDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind stores the same object it was given, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Declared as CircleImageView rather than an AppCompat view, so the view found under this id in
   * bind must be of that class for the assignment to succeed.
   */
  @NonNull
  public final CircleImageView ivChain;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final AppCompatImageView ivHash;

  @NonNull
  public final AppCompatImageView ivReceiveSwitch;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatTextView tvAuthorizeName;

  @NonNull
  public final AppCompatTextView tvChainName;

  @NonNull
  public final AppCompatTextView tvChainProtocol;

  @NonNull
  public final AppCompatTextView tvCoinName;

  @NonNull
  public final AppCompatTextView tvHash;

  @NonNull
  public final AppCompatTextView tvHashTitle;

  @NonNull
  public final AppCompatTextView tvNetwork;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvNumberTitle;

  @NonNull
  public final AppCompatTextView tvPayChainName;

  @NonNull
  public final AppCompatTextView tvPayChainProtocol;

  @NonNull
  public final AppCompatTextView tvPayCoinName;

  @NonNull
  public final AppCompatTextView tvPayTitle;

  @NonNull
  public final AppCompatTextView tvRate;

  @NonNull
  public final AppCompatTextView tvRateTitle;

  @NonNull
  public final AppCompatTextView tvReceive;

  @NonNull
  public final AppCompatTextView tvReceiveTitle;

  @NonNull
  public final AppCompatTextView tvService;

  @NonNull
  public final AppCompatTextView tvServiceTitle;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTimeTitle;

  /**
   * vLine and vPayBg are held as plain View, so bind accepts any view class under their ids.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vPayBg;

  private ActivityExchangeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull CircleImageView ivChain,
      @NonNull AppCompatImageView ivCoin, @NonNull AppCompatImageView ivHash,
      @NonNull AppCompatImageView ivReceiveSwitch, @NonNull AppCompatImageView ivStatus,
      @NonNull AppCompatTextView tvAuthorizeName, @NonNull AppCompatTextView tvChainName,
      @NonNull AppCompatTextView tvChainProtocol, @NonNull AppCompatTextView tvCoinName,
      @NonNull AppCompatTextView tvHash, @NonNull AppCompatTextView tvHashTitle,
      @NonNull AppCompatTextView tvNetwork, @NonNull AppCompatTextView tvNumber,
      @NonNull AppCompatTextView tvNumberTitle, @NonNull AppCompatTextView tvPayChainName,
      @NonNull AppCompatTextView tvPayChainProtocol, @NonNull AppCompatTextView tvPayCoinName,
      @NonNull AppCompatTextView tvPayTitle, @NonNull AppCompatTextView tvRate,
      @NonNull AppCompatTextView tvRateTitle, @NonNull AppCompatTextView tvReceive,
      @NonNull AppCompatTextView tvReceiveTitle, @NonNull AppCompatTextView tvService,
      @NonNull AppCompatTextView tvServiceTitle, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTimeTitle, @NonNull View vLine, @NonNull View vPayBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivChain = ivChain;
    this.ivCoin = ivCoin;
    this.ivHash = ivHash;
    this.ivReceiveSwitch = ivReceiveSwitch;
    this.ivStatus = ivStatus;
    this.tvAuthorizeName = tvAuthorizeName;
    this.tvChainName = tvChainName;
    this.tvChainProtocol = tvChainProtocol;
    this.tvCoinName = tvCoinName;
    this.tvHash = tvHash;
    this.tvHashTitle = tvHashTitle;
    this.tvNetwork = tvNetwork;
    this.tvNumber = tvNumber;
    this.tvNumberTitle = tvNumberTitle;
    this.tvPayChainName = tvPayChainName;
    this.tvPayChainProtocol = tvPayChainProtocol;
    this.tvPayCoinName = tvPayCoinName;
    this.tvPayTitle = tvPayTitle;
    this.tvRate = tvRate;
    this.tvRateTitle = tvRateTitle;
    this.tvReceive = tvReceive;
    this.tvReceiveTitle = tvReceiveTitle;
    this.tvService = tvService;
    this.tvServiceTitle = tvServiceTitle;
    this.tvStatus = tvStatus;
    this.tvTimeTitle = tvTimeTitle;
    this.vLine = vLine;
    this.vPayBg = vPayBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that inflate produced or that bind was handed, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityExchangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so LayoutInflater has no parent to build layout params
    // for the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the parent still
    // supplies layout params while attaching is done separately by addView below. The
    // attachToParent path therefore expects a non-null parent.
    View root = inflater.inflate(R.layout.activity_exchange_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind resolves the children of the new root the same way whether or not it was just attached.
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a break leaves the block it still holds the
      // id that failed. For example, if ivChain is absent the lookups stop right after ivBack and
      // id equals R.id.ivChain.
      id = R.id.ivBack;
      // A null result from findChildViewById, meaning no view with this id was found under
      // rootView, is what triggers the break.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivChain;
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivHash;
      AppCompatImageView ivHash = ViewBindings.findChildViewById(rootView, id);
      if (ivHash == null) {
        break missingId;
      }

      id = R.id.ivReceiveSwitch;
      AppCompatImageView ivReceiveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiveSwitch == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvAuthorizeName;
      AppCompatTextView tvAuthorizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizeName == null) {
        break missingId;
      }

      id = R.id.tvChainName;
      AppCompatTextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tvChainProtocol;
      AppCompatTextView tvChainProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvChainProtocol == null) {
        break missingId;
      }

      id = R.id.tvCoinName;
      AppCompatTextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tvHash;
      AppCompatTextView tvHash = ViewBindings.findChildViewById(rootView, id);
      if (tvHash == null) {
        break missingId;
      }

      id = R.id.tvHashTitle;
      AppCompatTextView tvHashTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHashTitle == null) {
        break missingId;
      }

      id = R.id.tvNetwork;
      AppCompatTextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberTitle;
      AppCompatTextView tvNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvPayChainName;
      AppCompatTextView tvPayChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayChainName == null) {
        break missingId;
      }

      id = R.id.tvPayChainProtocol;
      AppCompatTextView tvPayChainProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvPayChainProtocol == null) {
        break missingId;
      }

      id = R.id.tvPayCoinName;
      AppCompatTextView tvPayCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCoinName == null) {
        break missingId;
      }

      id = R.id.tvPayTitle;
      AppCompatTextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tvRate;
      AppCompatTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvRateTitle;
      AppCompatTextView tvRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTitle == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      AppCompatTextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tvReceiveTitle;
      AppCompatTextView tvReceiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTitle == null) {
        break missingId;
      }

      id = R.id.tvService;
      AppCompatTextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvServiceTitle;
      AppCompatTextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      AppCompatTextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The lookups run in field order, so when several views are missing only the first one in
      // this sequence is reported.
      id = R.id.vPayBg;
      View vPayBg = ViewBindings.findChildViewById(rootView, id);
      if (vPayBg == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded; the cast requires rootView itself to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new ActivityExchangeDetailBinding((ConstraintLayout) rootView, ivBack, ivChain, ivCoin,
          ivHash, ivReceiveSwitch, ivStatus, tvAuthorizeName, tvChainName, tvChainProtocol,
          tvCoinName, tvHash, tvHashTitle, tvNetwork, tvNumber, tvNumberTitle, tvPayChainName,
          tvPayChainProtocol, tvPayCoinName, tvPayTitle, tvRate, tvRateTitle, tvReceive,
          tvReceiveTitle, tvService, tvServiceTitle, tvStatus, tvTimeTitle, vLine, vPayBg);
    }
    // Reached only through a break. The integer id is turned into its full resource name so the
    // message says which view is missing, for example a name ending in id/tvRate when tvRate was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException instead of returning a partial binding, so no instance is
    // ever built with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
