/*
 * Binds the item_transaction_veil layout, which holds an avatar image and four text views for the
 * type, recipient, amount and time of a transaction row. inflate creates the tree and passes its
 * root to bind. bind finds each required child by id, throws a NullPointerException naming the
 * first one it cannot find, and otherwise builds the binding. The avatar is a ShapeImageView, and
 * the text fields are AppCompatTextView.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;
import com.hjq.shape.view.ShapeImageView;

public final class ItemTransactionVeilBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * If the layout's sivAvatar view is not a ShapeImageView, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ShapeImageView sivAvatar;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTo;

  @NonNull
  public final AppCompatTextView tvTransactionType;

  private ItemTransactionVeilBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeImageView sivAvatar, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTo,
      @NonNull AppCompatTextView tvTransactionType) {
    this.rootView = rootView;
    this.sivAvatar = sivAvatar;
    this.tvAmount = tvAmount;
    this.tvTime = tvTime;
    this.tvTo = tvTo;
    this.tvTransactionType = tvTransactionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionVeilBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so nothing is attached and the root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionVeilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so bind always gets the item root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_transaction_veil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionVeilBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // These ids are written in camelCase, unlike the underscore ids used by the other item
    // bindings. They must match the layout's id names exactly as written. Each id is recorded
    // before its lookup, so a missing tvTime, for example, ends the block with id set to tvTime,
    // and the error names it.
    missingId: {
      id = R.id.sivAvatar;
      ShapeImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTo;
      AppCompatTextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvTransactionType;
      AppCompatTextView tvTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionType == null) {
        break missingId;
      }

      // Reached only when all five views exist. The root must be a ConstraintLayout or this cast
      // fails.
      return new ItemTransactionVeilBinding((ConstraintLayout) rootView, sivAvatar, tvAmount,
          tvTime, tvTo, tvTransactionType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
