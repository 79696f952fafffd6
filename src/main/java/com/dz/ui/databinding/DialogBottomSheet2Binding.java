/*
 * Binds the dialog_bottom_sheet2 layout to eleven typed child references under a LinearLayout
 * root. The children include two wheel picker widgets from the gzuliyujiang wheelpicker library,
 * two RTextView buttons from the ruffian widget library, a scroll container with its content
 * layout, and title and clear controls. The two inflate overloads end in bind, which looks up the
 * children in a fixed order. It constructs the binding only if all eleven are found; otherwise it
 * throws a NullPointerException naming the first missing id. Every public field is final, so a
 * binding always refers to the same views it was built with.
 */
package com.dz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dz.ui.R;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogBottomSheet2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Linked wheel picker; bind needs it present even if a caller only uses owlView.
   */
  @NonNull
  public final LinkageWheelLayout linkView;

  @NonNull
  public final LinearLayoutCompat llyClear;

  @NonNull
  public final LinearLayout llyContent;

  /**
   * Single-list option wheel picker; it shares the layout with linkView, and both are always bound
   * together.
   */
  @NonNull
  public final OptionWheelLayout owlView;

  @NonNull
  public final ScrollView slvContent;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final RTextView tvConfirm;

  /**
   * Typed as plain View, so only the View API is reachable without a cast, whatever its name
   * suggests.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomSheet2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinkageWheelLayout linkView, @NonNull LinearLayoutCompat llyClear,
      @NonNull LinearLayout llyContent, @NonNull OptionWheelLayout owlView,
      @NonNull ScrollView slvContent, @NonNull RTextView tvCancel, @NonNull TextView tvClear,
      @NonNull RTextView tvConfirm, @NonNull View tvLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.linkView = linkView;
    this.llyClear = llyClear;
    this.llyContent = llyContent;
    this.owlView = owlView;
    this.slvContent = slvContent;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvLine = tvLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheet2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's layout_ attributes are not applied until the view
    // is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent shape the layout params while bind still
    // gets the inflated root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheet2Binding bind(@NonNull View rootView) {
    // On the first missing view, id keeps that view's id for the error message.
    int id;
    // The lookup order follows the id names alphabetically; that order decides which id is
    // reported when several children are missing.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linkView;
      LinkageWheelLayout linkView = ViewBindings.findChildViewById(rootView, id);
      if (linkView == null) {
        break missingId;
      }

      id = R.id.llyClear;
      LinearLayoutCompat llyClear = ViewBindings.findChildViewById(rootView, id);
      if (llyClear == null) {
        break missingId;
      }

      id = R.id.llyContent;
      LinearLayout llyContent = ViewBindings.findChildViewById(rootView, id);
      if (llyContent == null) {
        break missingId;
      }

      id = R.id.owlView;
      OptionWheelLayout owlView = ViewBindings.findChildViewById(rootView, id);
      if (owlView == null) {
        break missingId;
      }

      id = R.id.slvContent;
      ScrollView slvContent = ViewBindings.findChildViewById(rootView, id);
      if (slvContent == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      RTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvLine;
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new DialogBottomSheet2Binding((LinearLayout) rootView, ivClose, linkView, llyClear,
          llyContent, owlView, slvContent, tvCancel, tvClear, tvConfirm, tvLine, tvTitle);
    }
    // Example: if llyClear and tvTitle are both absent, the lookup stops at llyClear, the third
    // step, so the exception names llyClear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
