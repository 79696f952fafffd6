/*
 * Gives activity_biometric_auth_guide's back icon and its two choice texts, enable and not now, as
 * typed fields. inflate builds the layout and passes the root to bind. bind looks up ivBack,
 * tvEnable, then tvNotNow and throws on the first one missing, so callers get either all three
 * views or an exception.
 */
package com.zaldatix.wallet.moduleSetting.databinding;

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

import com.zaldatix.wallet.moduleSetting.R;

/**
 * Binding for activity_biometric_auth_guide.
 */
public final class ActivityBiometricAuthGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvEnable;

  @NonNull
  public final AppCompatTextView tvNotNow;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityBiometricAuthGuideBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView tvEnable, @NonNull AppCompatTextView tvNotNow) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvEnable = tvEnable;
    this.tvNotNow = tvNotNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiometricAuthGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBiometricAuthGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by hand below, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_biometric_auth_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBiometricAuthGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ivBack;
      // ivBack is cast to AppCompatImageView; a view of another class under this id throws
      // ClassCastException, not the missing-view error.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvEnable;
      AppCompatTextView tvEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvEnable == null) {
        break missingId;
      }

      id = R.id.tvNotNow;
      AppCompatTextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ActivityBiometricAuthGuideBinding((ConstraintLayout) rootView, ivBack, tvEnable, tvNotNow);
    }
    // getResourceName gives the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
