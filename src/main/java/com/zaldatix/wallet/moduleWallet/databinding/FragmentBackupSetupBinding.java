/*
 * Gives typed access to the four views of the fragment_backup_setup layout, two ShapeTextView and
 * two AppCompatTextView fields, under a ConstraintLayout root. Both inflate overloads lead into
 * bind, which looks up each view by id in a fixed order. It then either returns a complete
 * instance or throws, naming the first id it could not find.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;
import com.hjq.shape.view.ShapeTextView;

public final class FragmentBackupSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvBackupNow;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final ShapeTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Called only by bind, after every argument has been found, so no field of an instance is null.
   */
  private FragmentBackupSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView tvBackupNow, @NonNull AppCompatTextView tvContent,
      @NonNull ShapeTextView tvSkip, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvBackupNow = tvBackupNow;
    this.tvContent = tvContent;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for its layout params but is told not to attach. Attaching is done
    // by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_backup_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupSetupBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is tv_backup_now, tv_content, tv_skip, tv_title. When more than one is
    // absent, the exception names the earliest, because id is overwritten just before each lookup.
    missingId: {
      id = R.id.tv_backup_now;
      ShapeTextView tvBackupNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupNow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      ShapeTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of another class passes the four lookups
      // and then fails with ClassCastException.
      return new FragmentBackupSetupBinding((ConstraintLayout) rootView, tvBackupNow, tvContent,
          tvSkip, tvTitle);
    }
    // Reached only through a break, with id still set to the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
