/*
 * Exposes the six child views of activity_about, five texts and the update dot, as typed fields.
 * Both inflate overloads build the layout and hand its root to bind. bind looks the ids up in
 * field order: version, check-update, latest version, privacy, agreement, dot. It throws naming
 * the first one absent, so a binding only exists with all six views present.
 */
package com.zaldatix.wallet.moduleSetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleSetting.R;

/**
 * Binding for activity_about: app version, the agreement rows and the update check.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAppVersion;

  @NonNull
  public final AppCompatTextView tvCheckUpdate;

  @NonNull
  public final AppCompatTextView tvLatestVersion;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvUserAgreement;

  /**
   * A plain View, not a text view, so the lookup accepts any view class for this id.
   */
  @NonNull
  public final View vUpdateDot;

  /**
   * Private; bind is the sole creator, which is what keeps every field non-null.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvAppVersion, @NonNull AppCompatTextView tvCheckUpdate, @NonNull AppCompatTextView tvLatestVersion, @NonNull AppCompatTextView tvPrivacyPolicy, @NonNull AppCompatTextView tvUserAgreement, @NonNull View vUpdateDot) {
    this.rootView = rootView;
    this.tvAppVersion = tvAppVersion;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvLatestVersion = tvLatestVersion;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
    this.vUpdateDot = vUpdateDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for layout params; attachToParent true with a
    // null parent fails at the addView below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tvAppVersion;
      // The lookup casts to AppCompatTextView, so a view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      AppCompatTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvCheckUpdate;
      AppCompatTextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tvLatestVersion;
      AppCompatTextView tvLatestVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestVersion == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      AppCompatTextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.vUpdateDot;
      View vUpdateDot = ViewBindings.findChildViewById(rootView, id);
      if (vUpdateDot == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; any other root class throws ClassCastException.
      return new ActivityAboutBinding((ConstraintLayout) rootView, tvAppVersion, tvCheckUpdate, tvLatestVersion, tvPrivacyPolicy, tvUserAgreement, vUpdateDot);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
