/*
 * Binds the item_transaction_swap layout, a row with a swap label, amount, status and time plus a
 * second label and amount pair for the converted side. The two inflate methods build the views and
 * delegate to bind. bind resolves all six text views by id, in the same order as its constructor
 * arguments, and fails fast on the first one that is absent. Callers then set the row's content
 * through the public fields, and getRoot returns the container to place it in.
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

public final class ItemTransactionSwapBinding implements ViewBinding {
  /**
   * Root container, returned from getRoot and supplied by bind after a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvConvertAmount;

  @NonNull
  public final AppCompatTextView tvConvertLabel;

  @NonNull
  public final AppCompatTextView tvSwapAmount;

  @NonNull
  public final AppCompatTextView tvSwapLabel;

  /**
   * tv_swap_status is a plain AppCompatTextView here, so any styling of the status has to come
   * from the layout or from calling code.
   */
  @NonNull
  public final AppCompatTextView tvSwapStatus;

  @NonNull
  public final AppCompatTextView tvSwapTime;

  private ItemTransactionSwapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvConvertAmount, @NonNull AppCompatTextView tvConvertLabel,
      @NonNull AppCompatTextView tvSwapAmount, @NonNull AppCompatTextView tvSwapLabel,
      @NonNull AppCompatTextView tvSwapStatus, @NonNull AppCompatTextView tvSwapTime) {
    this.rootView = rootView;
    this.tvConvertAmount = tvConvertAmount;
    this.tvConvertLabel = tvConvertLabel;
    this.tvSwapAmount = tvSwapAmount;
    this.tvSwapLabel = tvSwapLabel;
    this.tvSwapStatus = tvSwapStatus;
    this.tvSwapTime = tvSwapTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionSwapBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attaching, so the result is free-standing until a
    // caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never lets the inflater attach, and it lets the flag below decide. When attaching,
    // parent cannot be null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_transaction_swap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionSwapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in declaration order and stop at the first null. id always holds the id
    // being checked, so the code after the block can report it. If tv_swap_label is absent,
    // tv_swap_status and tv_swap_time are not searched, and the error names tv_swap_label.
    missingId: {
      id = R.id.tv_convert_amount;
      AppCompatTextView tvConvertAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertAmount == null) {
        break missingId;
      }

      id = R.id.tv_convert_label;
      AppCompatTextView tvConvertLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertLabel == null) {
        break missingId;
      }

      id = R.id.tv_swap_amount;
      AppCompatTextView tvSwapAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapAmount == null) {
        break missingId;
      }

      id = R.id.tv_swap_label;
      AppCompatTextView tvSwapLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapLabel == null) {
        break missingId;
      }

      id = R.id.tv_swap_status;
      AppCompatTextView tvSwapStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapStatus == null) {
        break missingId;
      }

      id = R.id.tv_swap_time;
      AppCompatTextView tvSwapTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapTime == null) {
        break missingId;
      }

      // All six views were found, so the constructor receives only non-null references. The root
      // must be a ConstraintLayout for this cast to succeed.
      return new ItemTransactionSwapBinding((ConstraintLayout) rootView, tvConvertAmount,
          tvConvertLabel, tvSwapAmount, tvSwapLabel, tvSwapStatus, tvSwapTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning null, so bind either returns a complete binding
    // or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
