/*
 * Binds the custom_limit_edit layout to typed references for its edit field, two image views and
 * two text views, all held under a LinearLayoutCompat root. Both inflate overloads end in bind,
 * and bind can also be called on a root inflated elsewhere. bind looks up every child once, in a
 * fixed order, and throws at the first one it cannot find. As a result, each public field of a
 * constructed binding is non-null and stays the same for the binding's life.
 */
package com.dz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dz.ui.R;

public final class CustomLimitEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etEdit;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRemain;

  private CustomLimitEditBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText etEdit,
      @NonNull ImageView ivDelete, @NonNull ImageView ivLeft, @NonNull TextView tvHint,
      @NonNull TextView tvRemain) {
    this.rootView = rootView;
    this.etEdit = etEdit;
    this.ivDelete = ivDelete;
    this.ivLeft = ivLeft;
    this.tvHint = tvHint;
    this.tvRemain = tvRemain;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLimitEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater gets no container, so the root's layout_ attributes produce
    // no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLimitEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching is done just below, so attachToParent true needs a
    // non-null parent or addView fails.
    View root = inflater.inflate(R.layout.custom_limit_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLimitEditBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps that view's id for the error message.
    int id;
    missingId: {
      id = R.id.etEdit;
      EditText etEdit = ViewBindings.findChildViewById(rootView, id);
      if (etEdit == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvRemain;
      TextView tvRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemain == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayoutCompat.
      return new CustomLimitEditBinding((LinearLayoutCompat) rootView, etEdit, ivDelete, ivLeft,
          tvHint, tvRemain);
    }
    // Example: if tvHint and tvRemain are both absent, id still holds tvHint's id here, because
    // the lookups stop at the first miss. getResourceName turns that number into a readable name
    // ending in id/tvHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
