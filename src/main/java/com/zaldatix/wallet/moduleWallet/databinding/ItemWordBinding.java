/*
 * Gives typed access to the item_word layout, whose root is a LinearLayout holding an edit text
 * and a number text view. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up both children by id, then the private constructor stores them in final
 * fields, so every instance holds non-null views.
 */
package com.zaldatix.wallet.moduleWallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;

public final class ItemWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etWord;

  @NonNull
  public final AppCompatTextView number;

  /**
   * Private, so instances come only from bind, after both child lookups have succeeded.
   */
  private ItemWordBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etWord,
      @NonNull AppCompatTextView number) {
    this.rootView = rootView;
    this.etWord = etWord;
    this.number = number;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up et_word first and number second, so if both are missing the exception names et_word;
   * the cast to LinearLayout throws ClassCastException when the root is of any other type.
   */
  @NonNull
  public static ItemWordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_word;
      AppCompatEditText etWord = ViewBindings.findChildViewById(rootView, id);
      if (etWord == null) {
        break missingId;
      }

      id = R.id.number;
      AppCompatTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      return new ItemWordBinding((LinearLayout) rootView, etWord, number);
    }
    // Turns the int id left by the break into its resource name, so the message shows an entry
    // such as id/number instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a parent and the caller
    // must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout's own root and can be
    // handed to bind; a non-null parent only supplies its layout params, and attaching is done
    // afterwards by addView.
    View root = inflater.inflate(R.layout.item_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
