/*
 * Holds the root LinearLayout and the four amount shortcut text views so callers need no id
 * lookups. Both inflate overloads inflate unattached, attach only on request, and hand the root to
 * bind. bind searches for tvPercent25, tvPercent50, tvPercent75 and tvPercentMax in that order. It
 * stops at the first one absent and throws with its resource name; otherwise it casts the root to
 * LinearLayout.
 */
package com.dz.moduleExchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dz.moduleExchange.R;

/**
 * Views of layout_exchange_keyboard_header: the 25/50/75/MAX amount shortcuts above the swap keyboard.
 */
public final class LayoutExchangeKeyboardHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvPercent25;

  @NonNull
  public final AppCompatTextView tvPercent50;

  @NonNull
  public final AppCompatTextView tvPercent75;

  @NonNull
  public final AppCompatTextView tvPercentMax;

  private LayoutExchangeKeyboardHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvPercent25,
      @NonNull AppCompatTextView tvPercent50,
      @NonNull AppCompatTextView tvPercent75,
      @NonNull AppCompatTextView tvPercentMax) {
    this.rootView = rootView;
    this.tvPercent25 = tvPercent25;
    this.tvPercent50 = tvPercent50;
    this.tvPercent75 = tvPercent75;
    this.tvPercentMax = tvPercentMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExchangeKeyboardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and never attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExchangeKeyboardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. A true attachToParent with a null parent fails
    // at addView below.
    View root = inflater.inflate(R.layout.layout_exchange_keyboard_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExchangeKeyboardHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id at the first missing view. For
    // example, if tvPercent50 and tvPercentMax are both missing, the exception names tvPercent50
    // and tvPercentMax is never searched.
    missingId: {
      id = R.id.tvPercent25;
      AppCompatTextView tvPercent25 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent25 == null) {
        break missingId;
      }

      id = R.id.tvPercent50;
      AppCompatTextView tvPercent50 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent50 == null) {
        break missingId;
      }

      id = R.id.tvPercent75;
      AppCompatTextView tvPercent75 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent75 == null) {
        break missingId;
      }

      id = R.id.tvPercentMax;
      AppCompatTextView tvPercentMax = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentMax == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutExchangeKeyboardHeaderBinding((LinearLayout) rootView, tvPercent25, tvPercent50, tvPercent75, tvPercentMax);
    }
    // Runs only after a break out of the block above, so id is always the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
