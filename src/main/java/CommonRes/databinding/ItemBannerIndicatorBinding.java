/*
 * Wraps an inflated item_banner_indicator view tree so callers can reach the root FrameLayout and
 * the indicator ImageView without looking them up. Both inflate overloads end in bind. bind looks
 * up iv_indicator under the given root once, throws if it is absent, and casts the root to
 * FrameLayout.
 */
package CommonRes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import CommonRes.R;

/**
 * Binding for item_banner_indicator: a FrameLayout root holding the indicator dot.
 */
public final class ItemBannerIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  private ItemBannerIndicatorBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIndicator) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with parent supplying only layout params.
    // Attaching happens on the next lines, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_banner_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerIndicatorBinding bind(@NonNull View rootView) {
    int id = R.id.iv_indicator;
    ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
    if (ivIndicator == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // A missing indicator becomes an exception naming the full resource, in package:id/name
      // form, instead of a null field found later.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if bind is handed a root that is not a FrameLayout, such
    // as the root of another layout.
    return new ItemBannerIndicatorBinding((FrameLayout) rootView, ivIndicator);
  }
}
