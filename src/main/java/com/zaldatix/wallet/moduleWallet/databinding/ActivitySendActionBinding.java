/*
 * Holds typed references to each view in the send-action screen's layout, so callers reach them as
 * fields instead of repeating ID lookups. The inflate methods build the view tree from
 * R.layout.activity_send_action, attach it to a parent if asked, and then hand the root to bind.
 * bind looks up every required child ID in a fixed order and either builds the holder or throws,
 * naming the first ID it could not find. The only state is the final fields, set once in the
 * private constructor, with getRoot exposing the layout root. Instances can only come from bind,
 * directly or through inflate.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Immutable holder: every field is final and the constructor is private. A successfully returned
 * instance therefore has a non-null view in every field.
 */
public final class ActivitySendActionBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. Its ConstraintLayout type rests on the cast in
   * bind, which throws ClassCastException if the layout root is some other class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two AppCompatEditText fields are the screen's editable inputs; etPrice is the second of
   * them.
   */
  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final AppCompatEditText etPrice;

  @NonNull
  public final AppCompatImageView ivAddressBook;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * ivChain and ivCoin use CircleImageView from the hdodenhof library rather than an AppCompat
   * image class. Code that treats them as AppCompatImageView would not compile against these
   * fields.
   */
  @NonNull
  public final CircleImageView ivChain;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final CircleImageView ivCoin;

  @NonNull
  public final AppCompatImageView ivCountClear;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final LinearLayoutCompat llSengAddressHistory;

  /**
   * Typed as MotionLayout, so callers can use its MotionLayout methods on this field without a
   * cast.
   */
  @NonNull
  public final MotionLayout mlCount;

  @NonNull
  public final RecyclerView recAddressHistory;

  @NonNull
  public final RecyclerView recWallet;

  @NonNull
  public final AppCompatTextView tvAbleBalance;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddressBook;

  @NonNull
  public final AppCompatTextView tvAddressError;

  @NonNull
  public final AppCompatTextView tvCoinStandard;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvCountError;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvMax;

  @NonNull
  public final AppCompatTextView tvPaste;

  @NonNull
  public final AppCompatTextView tvRecent;

  @NonNull
  public final AppCompatTextView tvSelectHint;

  @NonNull
  public final AppCompatTextView tvSendCount;

  @NonNull
  public final AppCompatTextView tvTokenCountName;

  @NonNull
  public final AppCompatTextView tvTokenName;

  @NonNull
  public final AppCompatTextView tvWallet;

  /**
   * The three background fields are typed only as View, so bind accepts a view of any class under
   * these IDs.
   */
  @NonNull
  public final View vInputAddressBg;

  @NonNull
  public final View vInputCountBg;

  @NonNull
  public final View vSelectBg;

  /**
   * Many parameters share a type, such as the twenty AppCompatTextView ones. Swapping two
   * same-typed arguments in the call from bind would still compile but would wire a field to the
   * wrong view.
   */
  private ActivitySendActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etAddress, @NonNull AppCompatEditText etPrice,
      @NonNull AppCompatImageView ivAddressBook, @NonNull AppCompatImageView ivBack,
      @NonNull CircleImageView ivChain, @NonNull AppCompatImageView ivClear,
      @NonNull CircleImageView ivCoin, @NonNull AppCompatImageView ivCountClear,
      @NonNull AppCompatImageView ivQrCode, @NonNull LinearLayoutCompat llSengAddressHistory,
      @NonNull MotionLayout mlCount, @NonNull RecyclerView recAddressHistory,
      @NonNull RecyclerView recWallet, @NonNull AppCompatTextView tvAbleBalance,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvAddressBook,
      @NonNull AppCompatTextView tvAddressError, @NonNull AppCompatTextView tvCoinStandard,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvCountError,
      @NonNull AppCompatTextView tvCurrency, @NonNull AppCompatTextView tvMax,
      @NonNull AppCompatTextView tvPaste, @NonNull AppCompatTextView tvRecent,
      @NonNull AppCompatTextView tvSelectHint, @NonNull AppCompatTextView tvSendCount,
      @NonNull AppCompatTextView tvTokenCountName, @NonNull AppCompatTextView tvTokenName,
      @NonNull AppCompatTextView tvWallet, @NonNull View vInputAddressBg,
      @NonNull View vInputCountBg, @NonNull View vSelectBg) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etPrice = etPrice;
    this.ivAddressBook = ivAddressBook;
    this.ivBack = ivBack;
    this.ivChain = ivChain;
    this.ivClear = ivClear;
    this.ivCoin = ivCoin;
    this.ivCountClear = ivCountClear;
    this.ivQrCode = ivQrCode;
    this.llSengAddressHistory = llSengAddressHistory;
    this.mlCount = mlCount;
    this.recAddressHistory = recAddressHistory;
    this.recWallet = recWallet;
    this.tvAbleBalance = tvAbleBalance;
    this.tvAddress = tvAddress;
    this.tvAddressBook = tvAddressBook;
    this.tvAddressError = tvAddressError;
    this.tvCoinStandard = tvCoinStandard;
    this.tvConfirm = tvConfirm;
    this.tvCountError = tvCountError;
    this.tvCurrency = tvCurrency;
    this.tvMax = tvMax;
    this.tvPaste = tvPaste;
    this.tvRecent = tvRecent;
    this.tvSelectHint = tvSelectHint;
    this.tvSendCount = tvSendCount;
    this.tvTokenCountName = tvTokenCountName;
    this.tvTokenName = tvTokenName;
    this.tvWallet = tvWallet;
    this.vInputAddressBg = vInputAddressBg;
    this.vInputCountBg = vInputCountBg;
    this.vSelectBg = vSelectBg;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers get the ConstraintLayout without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. LayoutInflater then ignores the layout_* attributes on the
   * XML root, since there is no parent to build layout params from.
   */
  @NonNull
  public static ActivitySendActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it, attaching the root to parent only when attachToParent is
   * true.
   */
  @NonNull
  public static ActivitySendActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. This way the value kept and bound is the
    // inflated layout root, not the parent that LayoutInflater returns when it attaches itself.
    View root = inflater.inflate(R.layout.activity_send_action, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required ID is absent, so a layout missing one of these views fails here
    // and never returns a half-filled holder.
    return bind(root);
  }

  /**
   * Works on an already inflated tree, for example one inflated elsewhere. rootView must be the
   * layout root itself, because it is cast to ConstraintLayout at the end.
   */
  @NonNull
  public static ActivitySendActionBinding bind(@NonNull View rootView) {
    // Records the ID currently being looked up, so the code after the labeled block can report
    // exactly which one was missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, skipping the
    // return. For example, if etAddress is found but etPrice is not, id still holds R.id.etPrice
    // when the break runs, and the message names that resource.
    missingId: {
      id = R.id.etAddress;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // ID. The result is cast to the declared type by generic inference, so a view of the wrong
      // class throws ClassCastException here instead of taking the missing-ID path.
      AppCompatEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etPrice;
      AppCompatEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.ivAddressBook;
      AppCompatImageView ivAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressBook == null) {
        break missingId;
      }

      // Resource IDs mix naming styles; for example, the ID iv_back feeds the camelCase field
      // ivBack. Searching the layout by field name will not always find the matching ID.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivChain;
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.ivClear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      CircleImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivCountClear;
      AppCompatImageView ivCountClear = ViewBindings.findChildViewById(rootView, id);
      if (ivCountClear == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      // The resource ID ll_seng_address_history maps to the field llSengAddressHistory, so any
      // rename must change both together.
      id = R.id.ll_seng_address_history;
      LinearLayoutCompat llSengAddressHistory = ViewBindings.findChildViewById(rootView, id);
      if (llSengAddressHistory == null) {
        break missingId;
      }

      id = R.id.mlCount;
      MotionLayout mlCount = ViewBindings.findChildViewById(rootView, id);
      if (mlCount == null) {
        break missingId;
      }

      id = R.id.rec_address_history;
      RecyclerView recAddressHistory = ViewBindings.findChildViewById(rootView, id);
      if (recAddressHistory == null) {
        break missingId;
      }

      id = R.id.rec_wallet;
      RecyclerView recWallet = ViewBindings.findChildViewById(rootView, id);
      if (recWallet == null) {
        break missingId;
      }

      id = R.id.tvAbleBalance;
      AppCompatTextView tvAbleBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAbleBalance == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressBook;
      AppCompatTextView tvAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressBook == null) {
        break missingId;
      }

      id = R.id.tvAddressError;
      AppCompatTextView tvAddressError = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressError == null) {
        break missingId;
      }

      id = R.id.tvCoinStandard;
      AppCompatTextView tvCoinStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinStandard == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCountError;
      AppCompatTextView tvCountError = ViewBindings.findChildViewById(rootView, id);
      if (tvCountError == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvMax;
      AppCompatTextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvPaste;
      AppCompatTextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      id = R.id.tv_recent;
      AppCompatTextView tvRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecent == null) {
        break missingId;
      }

      id = R.id.tvSelectHint;
      AppCompatTextView tvSelectHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectHint == null) {
        break missingId;
      }

      id = R.id.tvSendCount;
      AppCompatTextView tvSendCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCount == null) {
        break missingId;
      }

      id = R.id.tvTokenCountName;
      AppCompatTextView tvTokenCountName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenCountName == null) {
        break missingId;
      }

      id = R.id.tvTokenName;
      AppCompatTextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      AppCompatTextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.vInputAddressBg;
      View vInputAddressBg = ViewBindings.findChildViewById(rootView, id);
      if (vInputAddressBg == null) {
        break missingId;
      }

      id = R.id.vInputCountBg;
      View vInputCountBg = ViewBindings.findChildViewById(rootView, id);
      if (vInputCountBg == null) {
        break missingId;
      }

      id = R.id.vSelectBg;
      View vSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (vSelectBg == null) {
        break missingId;
      }

      // The lookups run in field order, and the arguments here follow the constructor's parameter
      // order. The first ID not found wins, so only one missing view is reported per call even
      // when several are absent.
      return new ActivitySendActionBinding((ConstraintLayout) rootView, etAddress, etPrice,
          ivAddressBook, ivBack, ivChain, ivClear, ivCoin, ivCountClear, ivQrCode,
          llSengAddressHistory, mlCount, recAddressHistory, recWallet, tvAbleBalance, tvAddress,
          tvAddressBook, tvAddressError, tvCoinStandard, tvConfirm, tvCountError, tvCurrency, tvMax,
          tvPaste, tvRecent, tvSelectHint, tvSendCount, tvTokenCountName, tvTokenName, tvWallet,
          vInputAddressBg, vInputCountBg, vSelectBg);
    }
    // Converts the numeric ID into its full resource name, in package:type/entry form, for a
    // readable message. This runs only after a break, when id holds the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is used, so callers of bind and inflate need no try block.
    // A layout missing a required view crashes at binding time rather than later, at the first use
    // of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
