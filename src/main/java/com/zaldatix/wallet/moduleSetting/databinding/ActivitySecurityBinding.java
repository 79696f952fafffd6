/*
 * Binds the security screen's layout, a ConstraintLayout root with a biometric Group, a biometric
 * SwitchCompat and two text views. inflate inflates the layout and calls bind on its root. bind
 * resolves the four children by id, stopping at the first that is absent. Only when all are found
 * does it build the instance, so its fields never hold null.
 */
package com.zaldatix.wallet.moduleSetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleSetting.R;

public final class ActivitySecurityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; setting its visibility or elevation applies to the views it
   * references in the layout.
   */
  @NonNull
  public final Group gBiometric;

  @NonNull
  public final SwitchCompat scBiometric;

  @NonNull
  public final AppCompatTextView tvBiometric;

  @NonNull
  public final AppCompatTextView tvChangePinCode;

  private ActivitySecurityBinding(@NonNull ConstraintLayout rootView, @NonNull Group gBiometric,
      @NonNull SwitchCompat scBiometric, @NonNull AppCompatTextView tvBiometric,
      @NonNull AppCompatTextView tvChangePinCode) {
    this.rootView = rootView;
    this.gBiometric = gBiometric;
    this.scBiometric = scBiometric;
    this.tvBiometric = tvBiometric;
    this.tvChangePinCode = tvChangePinCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller is responsible for placing getRoot in the view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root view comes back, and addView below attaches it only
    // when asked, needing a non-null parent.
    View root = inflater.inflate(R.layout.activity_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Ids in this layout use snake_case and map to camelCase fields, so g_biometric becomes
      // gBiometric.
      id = R.id.g_biometric;
      Group gBiometric = ViewBindings.findChildViewById(rootView, id);
      if (gBiometric == null) {
        break missingId;
      }

      id = R.id.sc_biometric;
      SwitchCompat scBiometric = ViewBindings.findChildViewById(rootView, id);
      if (scBiometric == null) {
        break missingId;
      }

      id = R.id.tv_biometric;
      AppCompatTextView tvBiometric = ViewBindings.findChildViewById(rootView, id);
      if (tvBiometric == null) {
        break missingId;
      }

      id = R.id.tv_change_pin_code;
      AppCompatTextView tvChangePinCode = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePinCode == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root passed to bind is a ConstraintLayout.
      return new ActivitySecurityBinding((ConstraintLayout) rootView, gBiometric, scBiometric,
          tvBiometric, tvChangePinCode);
    }
    // id holds the id of the lookup that broke out, so a missing switch is reported by a name
    // ending in id/sc_biometric.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
