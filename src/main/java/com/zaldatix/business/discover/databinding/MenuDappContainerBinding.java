/*
 * Wraps the menu_dapp_container layout, a LinearLayoutCompat holding four text items for back,
 * forward, reload and share. inflate builds the tree, and bind looks up the four ids in that order
 * and returns a binding only when every one is found. Otherwise the first missing id is named in a
 * NullPointerException.
 */
package com.zaldatix.business.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.business.discover.R;

public final class MenuDappContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvForward;

  @NonNull
  public final AppCompatTextView tvReload;

  @NonNull
  public final AppCompatTextView tvShare;

  private MenuDappContainerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvBack, @NonNull AppCompatTextView tvForward,
      @NonNull AppCompatTextView tvReload, @NonNull AppCompatTextView tvShare) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvForward = tvForward;
    this.tvReload = tvReload;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDappContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDappContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from the parent while attach stays false. attachToParent true
    // calls addView on the parent, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_dapp_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDappContainerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // The lookup order decides which id is reported. If tv_back and tv_forward are present but
    // tv_reload is missing, id holds R.id.tv_reload at the break and tv_share is never searched.
    missingId: {
      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_forward;
      AppCompatTextView tvForward = ViewBindings.findChildViewById(rootView, id);
      if (tvForward == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      AppCompatTextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Requires a LinearLayoutCompat root. The four texts are passed to the constructor in
      // declaration order.
      return new MenuDappContainerBinding((LinearLayoutCompat) rootView, tvBack, tvForward,
          tvReload, tvShare);
    }
    // Resolves the id to its package:type/entry name. The message is built only on this failure
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
