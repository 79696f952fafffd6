/*
 * Wraps the views of the fragment_backup_caution layout in typed, non-null fields so callers can
 * reach them without their own id lookups. A caller either inflates the layout through one of the
 * two inflate overloads, both of which end in bind, or passes an already inflated root straight to
 * bind. bind resolves each of the sixteen child views by resource id and builds the instance only
 * when every lookup succeeds. Otherwise it throws, naming the first id it could not find. An
 * instance holds final view references and no other state.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;
import com.hjq.shape.view.ShapeTextView;

/**
 * Implements ViewBinding, so generic code can reach the layout root through getRoot without
 * knowing this class's fields.
 */
public final class FragmentBackupCautionBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is typed ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbAccept;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
   * references in the layout, so one call shows or hides that whole set.
   */
  @NonNull
  public final Group gAdvice;

  @NonNull
  public final AppCompatImageView ivAdviceOne;

  @NonNull
  public final AppCompatImageView ivAdviceThree;

  @NonNull
  public final AppCompatImageView ivAdviceTwo;

  @NonNull
  public final LinearLayoutCompat llAccept;

  @NonNull
  public final AppCompatTextView tvAccept;

  @NonNull
  public final AppCompatTextView tvAdviceContentOne;

  @NonNull
  public final AppCompatTextView tvAdviceContentThree;

  @NonNull
  public final AppCompatTextView tvAdviceContentTwo;

  @NonNull
  public final AppCompatTextView tvAdviceTitleOne;

  @NonNull
  public final AppCompatTextView tvAdviceTitleThree;

  @NonNull
  public final AppCompatTextView tvAdviceTitleTwo;

  @NonNull
  public final ShapeTextView tvBackupNow;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes views it has already found; the
   * constructor only stores the references.
   */
  private FragmentBackupCautionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbAccept, @NonNull Group gAdvice,
      @NonNull AppCompatImageView ivAdviceOne, @NonNull AppCompatImageView ivAdviceThree,
      @NonNull AppCompatImageView ivAdviceTwo, @NonNull LinearLayoutCompat llAccept,
      @NonNull AppCompatTextView tvAccept, @NonNull AppCompatTextView tvAdviceContentOne,
      @NonNull AppCompatTextView tvAdviceContentThree,
      @NonNull AppCompatTextView tvAdviceContentTwo, @NonNull AppCompatTextView tvAdviceTitleOne,
      @NonNull AppCompatTextView tvAdviceTitleThree, @NonNull AppCompatTextView tvAdviceTitleTwo,
      @NonNull ShapeTextView tvBackupNow, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cbAccept = cbAccept;
    this.gAdvice = gAdvice;
    this.ivAdviceOne = ivAdviceOne;
    this.ivAdviceThree = ivAdviceThree;
    this.ivAdviceTwo = ivAdviceTwo;
    this.llAccept = llAccept;
    this.tvAccept = tvAccept;
    this.tvAdviceContentOne = tvAdviceContentOne;
    this.tvAdviceContentThree = tvAdviceContentThree;
    this.tvAdviceContentTwo = tvAdviceContentTwo;
    this.tvAdviceTitleOne = tvAdviceTitleOne;
    this.tvAdviceTitleThree = tvAdviceTitleThree;
    this.tvAdviceTitleTwo = tvAdviceTitleTwo;
    this.tvBackupNow = tvBackupNow;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentBackupCautionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupCautionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root's layout attributes resolve against
    // the parent. The attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_backup_caution, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBackupCautionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each null lookup breaks out of this labeled block, and falling out of it is the only way to
    // reach the throw below. Checks run in a fixed order, so if several views are missing, only
    // the first one in that order is reported.
    missingId: {
      id = R.id.cb_accept;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none has the id. A view of another class with this id throws ClassCastException
      // on assignment instead of breaking out.
      AppCompatCheckBox cbAccept = ViewBindings.findChildViewById(rootView, id);
      if (cbAccept == null) {
        break missingId;
      }

      id = R.id.g_advice;
      Group gAdvice = ViewBindings.findChildViewById(rootView, id);
      if (gAdvice == null) {
        break missingId;
      }

      id = R.id.iv_advice_one;
      AppCompatImageView ivAdviceOne = ViewBindings.findChildViewById(rootView, id);
      if (ivAdviceOne == null) {
        break missingId;
      }

      id = R.id.iv_advice_three;
      AppCompatImageView ivAdviceThree = ViewBindings.findChildViewById(rootView, id);
      if (ivAdviceThree == null) {
        break missingId;
      }

      id = R.id.iv_advice_two;
      AppCompatImageView ivAdviceTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdviceTwo == null) {
        break missingId;
      }

      id = R.id.ll_accept;
      LinearLayoutCompat llAccept = ViewBindings.findChildViewById(rootView, id);
      if (llAccept == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      AppCompatTextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_advice_content_one;
      AppCompatTextView tvAdviceContentOne = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceContentOne == null) {
        break missingId;
      }

      id = R.id.tv_advice_content_three;
      AppCompatTextView tvAdviceContentThree = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceContentThree == null) {
        break missingId;
      }

      id = R.id.tv_advice_content_two;
      AppCompatTextView tvAdviceContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceContentTwo == null) {
        break missingId;
      }

      id = R.id.tv_advice_title_one;
      AppCompatTextView tvAdviceTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceTitleOne == null) {
        break missingId;
      }

      id = R.id.tv_advice_title_three;
      AppCompatTextView tvAdviceTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceTitleThree == null) {
        break missingId;
      }

      id = R.id.tv_advice_title_two;
      AppCompatTextView tvAdviceTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceTitleTwo == null) {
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

      // The root is cast only after all sixteen children are found, so a root of another class
      // fails here with ClassCastException rather than with the missing-id error.
      return new FragmentBackupCautionBinding((ConstraintLayout) rootView, cbAccept, gAdvice,
          ivAdviceOne, ivAdviceThree, ivAdviceTwo, llAccept, tvAccept, tvAdviceContentOne,
          tvAdviceContentThree, tvAdviceContentTwo, tvAdviceTitleOne, tvAdviceTitleThree,
          tvAdviceTitleTwo, tvBackupNow, tvContent, tvTitle);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so a missing
    // tv_title is reported by a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
