/*
 * Holds typed references to the four child views of the item_notification layout. It builds them
 * either by inflating that layout or by binding a view inflated elsewhere. Both inflate overloads
 * end in bind. bind looks up each id in a fixed order and returns a binding whose fields never
 * change, or throws naming the first id it could not find. The root must be a ConstraintLayout,
 * because bind casts it to that class once every child is found.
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

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.zaldatix.wallet.moduleSetting.R;

/**
 * Binding for item_notification: the unread dot, the title, the content and the time.
 */
public final class ItemNotificationBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, kept after the cast and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView stvTime;

  @NonNull
  public final ShapeView svRead;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView stvTime, @NonNull ShapeView svRead, @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.stvTime = stvTime;
    this.svRead = svRead;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, when given, only supplies layout params.
    // Attaching is done by the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed.
      id = R.id.stvTime;
      ShapeTextView stvTime = ViewBindings.findChildViewById(rootView, id);
      if (stvTime == null) {
        break missingId;
      }

      id = R.id.svRead;
      ShapeView svRead = ViewBindings.findChildViewById(rootView, id);
      if (svRead == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout, even when
      // all four children were found.
      return new ItemNotificationBinding((ConstraintLayout) rootView, stvTime, svRead, tvContent, tvTitle);
    }
    // Example: if the layout lacks tvContent, stvTime and svRead are found, id is R.id.tvContent
    // at the break, tvTitle is never looked up, and getResourceName turns that id into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
