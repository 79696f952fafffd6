/*
 * Wraps the auth request dialog layout, whose binding holds only its ConstraintLayout root and no
 * child views. The inflate overloads and bind follow the same path as the other bindings, with no
 * lookups in bind.
 */
package com.zaldatix.business.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldatix.business.discover.R;

public final class DialogAuthRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogAuthRequestBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_auth_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthRequestBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast unchanged and yield a binding whose
    // getRoot returns null. With no child lookups, this check is the only validation bind does.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new DialogAuthRequestBinding((ConstraintLayout) rootView);
  }
}
