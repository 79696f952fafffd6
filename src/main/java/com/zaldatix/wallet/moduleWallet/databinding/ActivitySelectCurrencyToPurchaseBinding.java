/*
 * Binds the currency-to-purchase screen layout, whose only looked-up child is a RecyclerView under
 * a ConstraintLayout root. inflate builds the tree from
 * R.layout.activity_select_currency_to_purchase and passes it to bind. bind returns an instance
 * only if rv_currency is found.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

public final class ActivitySelectCurrencyToPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCurrency;

  private ActivitySelectCurrencyToPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCurrency) {
    this.rootView = rootView;
    this.rvCurrency = rvCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCurrencyToPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCurrencyToPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so parent only supplies layout params here; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_currency_to_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCurrencyToPurchaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.rv_currency;
      RecyclerView rvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrency == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose root is not a ConstraintLayout fails with a
      // ClassCastException.
      return new ActivitySelectCurrencyToPurchaseBinding((ConstraintLayout) rootView, rvCurrency);
    }
    // Only rv_currency can be missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
