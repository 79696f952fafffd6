/*
 * Holds typed references to the eight child views of fragment_backup_view and its ConstraintLayout
 * root, among them a Group, a RecyclerView and a ShapeView. An instance is built by inflate, then
 * bind, then the private constructor, or by bind alone for a root inflated elsewhere. bind
 * resolves ids one at a time in the order g_view, iv_view_mnemonic, rv_mnemonic, tv_backup_now,
 * tv_content, tv_title, tv_view_mnemonic, v_bg, and stops at the first one missing. All fields are
 * final, so a binding stays tied to the views it was built from.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class FragmentBackupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so changing its visibility changes that of every view it references
   * in the layout.
   */
  @NonNull
  public final Group gView;

  @NonNull
  public final AppCompatImageView ivViewMnemonic;

  @NonNull
  public final RecyclerView rvMnemonic;

  @NonNull
  public final ShapeTextView tvBackupNow;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvViewMnemonic;

  @NonNull
  public final ShapeView vBg;

  /**
   * Private, so instances come only from bind, which has checked each of the eight children before
   * passing it in.
   */
  private FragmentBackupViewBinding(@NonNull ConstraintLayout rootView, @NonNull Group gView,
      @NonNull AppCompatImageView ivViewMnemonic, @NonNull RecyclerView rvMnemonic,
      @NonNull ShapeTextView tvBackupNow, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvViewMnemonic,
      @NonNull ShapeView vBg) {
    this.rootView = rootView;
    this.gView = gView;
    this.ivViewMnemonic = ivViewMnemonic;
    this.rvMnemonic = rvMnemonic;
    this.tvBackupNow = tvBackupNow;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvViewMnemonic = tvViewMnemonic;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, and bind then searches for
    // the children beneath that view.
    View root = inflater.inflate(R.layout.fragment_backup_view, parent, false);
    // A true attachToParent needs a non-null parent. The root is added before bind runs, so a bind
    // that throws leaves it already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupViewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the throw below, with id naming the view that was not found.
    missingId: {
      id = R.id.g_view;
      // A Group is itself a view in the hierarchy, so findChildViewById finds it by id like any
      // other child.
      Group gView = ViewBindings.findChildViewById(rootView, id);
      if (gView == null) {
        break missingId;
      }

      id = R.id.iv_view_mnemonic;
      AppCompatImageView ivViewMnemonic = ViewBindings.findChildViewById(rootView, id);
      if (ivViewMnemonic == null) {
        break missingId;
      }

      id = R.id.rv_mnemonic;
      RecyclerView rvMnemonic = ViewBindings.findChildViewById(rootView, id);
      if (rvMnemonic == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_mnemonic;
      AppCompatTextView tvViewMnemonic = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMnemonic == null) {
        break missingId;
      }

      id = R.id.v_bg;
      ShapeView vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all eight lookups succeed; a root of
      // another class then throws ClassCastException.
      return new FragmentBackupViewBinding((ConstraintLayout) rootView, gView, ivViewMnemonic,
          rvMnemonic, tvBackupNow, tvContent, tvTitle, tvViewMnemonic, vBg);
    }
    // Turns the id left over from the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
