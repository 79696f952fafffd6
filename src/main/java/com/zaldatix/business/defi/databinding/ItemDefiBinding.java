/*
 * Gives typed access to the four text views of a DeFi pool row, which DeFiProvider fills. inflate
 * builds item_defi and hands its root to bind. bind finds each text view below the
 * ConstraintLayout root and throws with the missing view's resource name if one is absent.
 */
package com.zaldatix.business.defi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.business.defi.R;

/**
 * Views of item_defi: one pool row with its name, chain, TVL and APY.
 */
public final class ItemDefiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvApy;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTvl;

  private ItemDefiBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvApy,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTvl) {
    this.rootView = rootView;
    this.tvApy = tvApy;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvTvl = tvTvl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the row's own layout_width and layout_height
    // become layout params of parent's type.
    View root = inflater.inflate(R.layout.item_defi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefiBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go tvApy, tvDesc, tvTitle, tvTvl, and id always holds the last id tried, so a break
    // reports the first missing view in that order. For example, a row without tvTitle fails
    // naming tvTitle even if tvTvl is absent too.
    missingId: {
      id = R.id.tvApy;
      AppCompatTextView tvApy = ViewBindings.findChildViewById(rootView, id);
      if (tvApy == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTvl;
      AppCompatTextView tvTvl = ViewBindings.findChildViewById(rootView, id);
      if (tvTvl == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemDefiBinding((ConstraintLayout) rootView, tvApy, tvDesc, tvTitle, tvTvl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
