/*
 * Binds the settings screen layout, R.layout.activity_setting, to eleven final fields: ten
 * AppCompatTextView children plus one plain View, vLine. Callers get an instance from either
 * inflate overload, which inflates the layout and delegates to bind, or by calling bind on a tree
 * that is already inflated. bind resolves every child in a fixed order and constructs the object
 * only once all eleven are found, so a built instance never holds a null field. The root must be a
 * ConstraintLayout for the cast in bind to succeed.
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

import com.zaldatix.wallet.moduleSetting.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAbout;

  @NonNull
  public final AppCompatTextView tvAddressBook;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvCurrencyValue;

  @NonNull
  public final AppCompatTextView tvLang;

  @NonNull
  public final AppCompatTextView tvLangValue;

  @NonNull
  public final AppCompatTextView tvSecurity;

  @NonNull
  public final AppCompatTextView tvTheme;

  @NonNull
  public final AppCompatTextView tvThemeValue;

  @NonNull
  public final AppCompatTextView tvWallet;

  /**
   * Typed as plain View, so bind accepts any view class for v_line. Each of the other fields must
   * be an AppCompatTextView or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final View vLine;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAbout, @NonNull AppCompatTextView tvAddressBook,
      @NonNull AppCompatTextView tvCurrency, @NonNull AppCompatTextView tvCurrencyValue,
      @NonNull AppCompatTextView tvLang, @NonNull AppCompatTextView tvLangValue,
      @NonNull AppCompatTextView tvSecurity, @NonNull AppCompatTextView tvTheme,
      @NonNull AppCompatTextView tvThemeValue, @NonNull AppCompatTextView tvWallet,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.tvAbout = tvAbout;
    this.tvAddressBook = tvAddressBook;
    this.tvCurrency = tvCurrency;
    this.tvCurrencyValue = tvCurrencyValue;
    this.tvLang = tvLang;
    this.tvLangValue = tvLangValue;
    this.tvSecurity = tvSecurity;
    this.tvTheme = tvTheme;
    this.tvThemeValue = tvThemeValue;
    this.tvWallet = tvWallet;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent: the layout's root gets no params resolved
   * against a parent and stays detached.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is always the
    // layout's own root, which bind then walks. Attaching is done by hand afterwards, and only
    // when asked.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups follow the constructor's field order. When several ids are missing, this order
      // decides which one the exception names.
      id = R.id.tv_about;
      AppCompatTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_address_book;
      AppCompatTextView tvAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressBook == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_currency_value;
      AppCompatTextView tvCurrencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyValue == null) {
        break missingId;
      }

      id = R.id.tv_lang;
      AppCompatTextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.tv_lang_value;
      AppCompatTextView tvLangValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLangValue == null) {
        break missingId;
      }

      id = R.id.tv_security;
      AppCompatTextView tvSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurity == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      AppCompatTextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.tv_theme_value;
      AppCompatTextView tvThemeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeValue == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      AppCompatTextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast needs the root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new ActivitySettingBinding((ConstraintLayout) rootView, tvAbout, tvAddressBook,
          tvCurrency, tvCurrencyValue, tvLang, tvLangValue, tvSecurity, tvTheme, tvThemeValue,
          tvWallet, vLine);
    }
    // id still holds the id whose lookup returned null. For example, if every id before tv_lang
    // was found but tv_lang is absent, the message ends with the resource name id/tv_lang.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
