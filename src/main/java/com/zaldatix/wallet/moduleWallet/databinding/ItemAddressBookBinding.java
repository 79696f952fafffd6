/*
 * Binds the views of one address-book list item, inflated from R.layout.item_address_book, to
 * typed fields. inflate builds the view tree and passes its root to bind. bind finds the six
 * required children by id in declaration order and throws NullPointerException naming the first id
 * that is absent. If all six are present, bind builds the binding through the private constructor.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each public field is a distinct child found by id beneath the ConstraintLayout root; none of
 * them is the root itself.
 */
public final class ItemAddressBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final CircleImageView ivChain;

  @NonNull
  public final LinearLayout llRisk;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddressName;

  @NonNull
  public final AppCompatTextView tvCoinStandard;

  private ItemAddressBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull CircleImageView ivChain,
      @NonNull LinearLayout llRisk, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvAddressName, @NonNull AppCompatTextView tvCoinStandard) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivChain = ivChain;
    this.llRisk = llRisk;
    this.tvAddress = tvAddress;
    this.tvAddressName = tvAddressName;
    this.tvCoinStandard = tvCoinStandard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the item root that bind
    // expects. If a parent is given, the inflater can still use it to build the root's layout
    // params without adding the root to it.
    View root = inflater.inflate(R.layout.item_address_book, parent, false);
    // addView is called on parent only in this branch, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout from item_address_book, because it is cast to that type
   * once all children are found.
   */
  @NonNull
  public static ItemAddressBookBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by resource name.
    int id;
    // A null lookup breaks out with id set to the failing resource id. For example, a layout
    // without tvAddress stops after llRisk is found, and the message names tvAddress.
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivChain;
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.llRisk;
      LinearLayout llRisk = ViewBindings.findChildViewById(rootView, id);
      if (llRisk == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressName;
      AppCompatTextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tvCoinStandard;
      AppCompatTextView tvCoinStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinStandard == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so no field of the new binding is null.
      return new ItemAddressBookBinding((ConstraintLayout) rootView, ivArrow, ivChain, llRisk,
          tvAddress, tvAddressName, tvCoinStandard);
    }
    // Turns the id that failed into its resource name, so the exception names the view instead of
    // giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
