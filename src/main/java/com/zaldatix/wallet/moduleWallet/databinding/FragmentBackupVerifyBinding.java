/*
 * Binds the fragment_backup_verify layout: one RecyclerView, one ShapeTextView and two
 * AppCompatTextView fields, held with their ConstraintLayout root. A caller either inflates
 * through an inflate overload or hands an inflated root to bind. In both paths bind does the id
 * lookups. It either yields an instance whose fields are all non-null or throws a
 * NullPointerException carrying the missing view's resource name.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;
import com.hjq.shape.view.ShapeTextView;

public final class FragmentBackupVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view is stored; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvMnemonic;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentBackupVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMnemonic, @NonNull ShapeTextView tvConfirm,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvMnemonic = rvMnemonic;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_backup_verify, parent, false);
    if (attachToParent) {
      // Inflating with attachToRoot false makes inflate return the new root itself, which bind
      // needs. With attachToRoot true, inflate would return the parent instead, so the attaching
      // is done separately here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupVerifyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each findChildViewById call, so the value left after a break is the
    // id whose lookup came back null. Order: rv_mnemonic, tv_confirm, tv_content, tv_title.
    missingId: {
      id = R.id.rv_mnemonic;
      RecyclerView rvMnemonic = ViewBindings.findChildViewById(rootView, id);
      if (rvMnemonic == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups have passed.
      return new FragmentBackupVerifyBinding((ConstraintLayout) rootView, rvMnemonic, tvConfirm,
          tvContent, tvTitle);
    }
    // getResourceName converts the numeric id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
