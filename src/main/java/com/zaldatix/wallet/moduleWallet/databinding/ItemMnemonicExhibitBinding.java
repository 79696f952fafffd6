/*
 * Holds typed references to the index text, word text and separator of the item_mnemonic_exhibit
 * layout, whose root is a ShapeConstraintLayout. Both inflate methods funnel into bind, which
 * looks up each child by id and passes them to the private constructor, so every instance comes
 * from bind and refers to the views of one inflated layout.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemMnemonicExhibitBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvIndex;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final View vSeparator;

  private ItemMnemonicExhibitBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatTextView tvIndex, @NonNull TextView tvWord, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
    this.tvWord = tvWord;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMnemonicExhibitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMnemonicExhibitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mnemonic_exhibit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMnemonicExhibitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_index;
      AppCompatTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ShapeConstraintLayout, and
      // it runs only after all three children were found.
      return new ItemMnemonicExhibitBinding((ShapeConstraintLayout) rootView, tvIndex, tvWord,
          vSeparator);
    }
    // id still holds the first id that was not found, giving a name of the form
    // package:id/tv_word.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
