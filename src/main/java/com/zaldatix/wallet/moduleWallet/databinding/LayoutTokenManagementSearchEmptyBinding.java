/*
 * Binds the layout_token_management_search_empty layout, a LinearLayout whose one required child
 * is the tv_empty text view. inflate creates the tree and passes its root to bind. bind throws
 * when tv_empty is absent, and otherwise builds the binding through the private constructor.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

public final class LayoutTokenManagementSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private LayoutTokenManagementSearchEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a single required view no labeled block is needed: a miss throws straight away with
   * tv_empty's resource name in the message.
   */
  @NonNull
  public static LayoutTokenManagementSearchEmptyBinding bind(@NonNull View rootView) {
    int id = R.id.tv_empty;
    AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
    if (tvEmpty == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a LinearLayout here, or the cast throws ClassCastException.
    return new LayoutTokenManagementSearchEmptyBinding((LinearLayout) rootView, tvEmpty);
  }

  @NonNull
  public static LayoutTokenManagementSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTokenManagementSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root view itself is returned for binding; the parent, if
    // given, only supplies layout params until addView attaches it.
    View root = inflater.inflate(R.layout.layout_token_management_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
