/*
 * Binds the dialog_bottom_calender layout to typed references for a CalendarView from the
 * com.haibin.calendarview library, two arrow images and three text views under a ConstraintLayout
 * root. Each inflate overload inflates the layout and hands the root to bind. bind resolves the
 * six children in a fixed order and builds the binding only when all of them exist. Otherwise it
 * throws a NullPointerException naming the first missing id, so a constructed binding never holds
 * a null field.
 */
package com.dz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dz.ui.R;
import com.haibin.calendarview.CalendarView;

public final class DialogBottomCalenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView cvCalendar;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  private DialogBottomCalenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView cvCalendar, @NonNull ImageView ivArrowLeft,
      @NonNull ImageView ivArrowRight, @NonNull TextView tvMonth, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.cvCalendar = cvCalendar;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.tvMonth = tvMonth;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes give no layout params until the view is added to
    // some container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind always receives the layout's own root rather than parent.
    // With attachToParent true, the root is added below and parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_bottom_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCalenderBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps that view's id for the error message.
    int id;
    missingId: {
      id = R.id.cvCalendar;
      CalendarView cvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (cvCalendar == null) {
        break missingId;
      }

      id = R.id.ivArrowLeft;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new DialogBottomCalenderBinding((ConstraintLayout) rootView, cvCalendar, ivArrowLeft,
          ivArrowRight, tvMonth, tvTip1, tvTip2);
    }
    // Example: if only tvTip2 is absent, the first five lookups succeed and the message names
    // tvTip2. If cvCalendar is also absent, it names cvCalendar instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
