/*
 * Maps the seventeen child views of activity_address_book_add onto public final fields under a
 * LinearLayout root: two edit texts, five image views, seven text views and three plain views.
 * Creation flows through inflate into bind, or goes straight to bind for a view inflated
 * elsewhere. bind walks the ids in order of id name, keeps the id of the current lookup, and stops
 * at the first lookup that returns null. A complete tree yields one binding whose fields never
 * change afterwards.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaldatix.wallet.moduleWallet.R;

/** Typed references to the views of activity_address_book_add; bind throws when one is missing. */
public final class ActivityAddressBookAddBinding implements ViewBinding {
  /**
   * Kept for getRoot. It is typed as LinearLayout because bind casts the passed view to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final AppCompatEditText etAddressName;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivChain;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivNameClear;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final AppCompatTextView tvAddressError;

  @NonNull
  public final AppCompatTextView tvAddressNameError;

  @NonNull
  public final AppCompatTextView tvChainName;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvPaste;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The three background fields are typed as plain View, so callers get only View methods from
   * them. bind checks only that they are present, not what class they are.
   */
  @NonNull
  public final View vAddressNameBg;

  @NonNull
  public final View vInputAddressBg;

  @NonNull
  public final View vSelectBg;

  /**
   * This private constructor is reached only from bind, after every lookup has returned non-null,
   * so each field is set exactly once to a found view.
   */
  private ActivityAddressBookAddBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etAddress, @NonNull AppCompatEditText etAddressName, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivChain, @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivNameClear, @NonNull AppCompatImageView ivQrCode, @NonNull AppCompatTextView tvAddressError, @NonNull AppCompatTextView tvAddressNameError, @NonNull AppCompatTextView tvChainName, @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvPaste, @NonNull AppCompatTextView tvTitle, @NonNull View vAddressNameBg, @NonNull View vInputAddressBg, @NonNull View vSelectBg) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etAddressName = etAddressName;
    this.ivBack = ivBack;
    this.ivChain = ivChain;
    this.ivClear = ivClear;
    this.ivNameClear = ivNameClear;
    this.ivQrCode = ivQrCode;
    this.tvAddressError = tvAddressError;
    this.tvAddressNameError = tvAddressNameError;
    this.tvChainName = tvChainName;
    this.tvConfirm = tvConfirm;
    this.tvDelete = tvDelete;
    this.tvPaste = tvPaste;
    this.tvTitle = tvTitle;
    this.vAddressNameBg = vAddressNameBg;
    this.vInputAddressBg = vInputAddressBg;
    this.vSelectBg = vSelectBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBookAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBookAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag says, so the parent, if given, only shapes layout
    // params. Attaching happens through addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_address_book_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBookAddBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.et_address;
      AppCompatEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_address_name;
      AppCompatEditText etAddressName = ViewBindings.findChildViewById(rootView, id);
      if (etAddressName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_chain;
      AppCompatImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_name_clear;
      AppCompatImageView ivNameClear = ViewBindings.findChildViewById(rootView, id);
      if (ivNameClear == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      // Both error text views are required like every other field. A layout variant that drops
      // either one makes bind throw.
      id = R.id.tv_address_error;
      AppCompatTextView tvAddressError = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressError == null) {
        break missingId;
      }

      id = R.id.tv_address_name_error;
      AppCompatTextView tvAddressNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressNameError == null) {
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

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_paste;
      AppCompatTextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // These lookups assign to View, so a widget of any class under these ids satisfies them. The
      // typed lookups above fail with ClassCastException on a view of the wrong class.
      id = R.id.v_address_name_bg;
      View vAddressNameBg = ViewBindings.findChildViewById(rootView, id);
      if (vAddressNameBg == null) {
        break missingId;
      }

      id = R.id.v_input_address_bg;
      View vInputAddressBg = ViewBindings.findChildViewById(rootView, id);
      if (vInputAddressBg == null) {
        break missingId;
      }

      id = R.id.v_select_bg;
      View vSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (vSelectBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root of the bound tree is not a LinearLayout,
      // even if all seventeen children were found.
      return new ActivityAddressBookAddBinding((LinearLayout) rootView, etAddress, etAddressName, ivBack, ivChain, ivClear, ivNameClear, ivQrCode, tvAddressError, tvAddressNameError, tvChainName, tvConfirm, tvDelete, tvPaste, tvTitle, vAddressNameBg, vInputAddressBg, vSelectBg);
    }
    // Example: with tv_paste missing, the lookups up to tv_delete succeed and id is R.id.tv_paste
    // at the break. tv_title and the three background views are never looked up, and
    // getResourceName turns that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
