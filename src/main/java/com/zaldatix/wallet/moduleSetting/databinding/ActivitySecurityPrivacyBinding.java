/*
 * Binds the security and privacy screen's layout, whose root is a ScrollView rather than a
 * ConstraintLayout, holding seven text views for policy, service and terms titles and content. The
 * inflate overloads inflate the layout and pass its root to bind. bind finds each text by id and,
 * only if all seven exist, builds the instance with the root cast to ScrollView. That way every
 * public field refers to a view in one inflated tree.
 */
package com.zaldatix.wallet.moduleSetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleSetting.R;

public final class ActivitySecurityPrivacyBinding implements ViewBinding {
  /**
   * Typed as ScrollView because that is this layout's root, and getRoot hands it out with the same
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView tvPolicyParagraph1;

  @NonNull
  public final AppCompatTextView tvPolicyParagraph2;

  @NonNull
  public final AppCompatTextView tvPolicyTitle;

  @NonNull
  public final AppCompatTextView tvServiceContent;

  @NonNull
  public final AppCompatTextView tvServiceTitle;

  @NonNull
  public final AppCompatTextView tvTermsContent;

  @NonNull
  public final AppCompatTextView tvTermsTitle;

  /**
   * Reached only from bind once all seven texts were found, so none of the fields can be null.
   */
  private ActivitySecurityPrivacyBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView tvPolicyParagraph1, @NonNull AppCompatTextView tvPolicyParagraph2,
      @NonNull AppCompatTextView tvPolicyTitle, @NonNull AppCompatTextView tvServiceContent,
      @NonNull AppCompatTextView tvServiceTitle, @NonNull AppCompatTextView tvTermsContent,
      @NonNull AppCompatTextView tvTermsTitle) {
    this.rootView = rootView;
    this.tvPolicyParagraph1 = tvPolicyParagraph1;
    this.tvPolicyParagraph2 = tvPolicyParagraph2;
    this.tvPolicyTitle = tvPolicyTitle;
    this.tvServiceContent = tvServiceContent;
    this.tvServiceTitle = tvServiceTitle;
    this.tvTermsContent = tvTermsContent;
    this.tvTermsTitle = tvTermsTitle;
  }

  /**
   * Narrows the interface's View return type to ScrollView, so callers can use scroll methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated ScrollView as the returned view; attaching here would return parent
    // instead and break the cast in bind.
    View root = inflater.inflate(R.layout.activity_security_privacy, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityPrivacyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Checked in this order, so if both paragraphs are absent only tvPolicyParagraph1 appears in
      // the error.
      id = R.id.tvPolicyParagraph1;
      AppCompatTextView tvPolicyParagraph1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyParagraph1 == null) {
        break missingId;
      }

      id = R.id.tvPolicyParagraph2;
      AppCompatTextView tvPolicyParagraph2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyParagraph2 == null) {
        break missingId;
      }

      id = R.id.tvPolicyTitle;
      AppCompatTextView tvPolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyTitle == null) {
        break missingId;
      }

      id = R.id.tvServiceContent;
      AppCompatTextView tvServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceContent == null) {
        break missingId;
      }

      id = R.id.tvServiceTitle;
      AppCompatTextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      id = R.id.tvTermsContent;
      AppCompatTextView tvTermsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsContent == null) {
        break missingId;
      }

      id = R.id.tvTermsTitle;
      AppCompatTextView tvTermsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if bind receives a root that is not a ScrollView, even when all
      // seven children exist.
      return new ActivitySecurityPrivacyBinding((ScrollView) rootView, tvPolicyParagraph1,
          tvPolicyParagraph2, tvPolicyTitle, tvServiceContent, tvServiceTitle, tvTermsContent,
          tvTermsTitle);
    }
    // id was last set to the lookup that found nothing, so for example a missing tvTermsTitle is
    // reported with a name ending in id/tvTermsTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
