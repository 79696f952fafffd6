/*
 * Wraps the fast exchange layout in an object holding typed, final references to its root
 * ConstraintLayout and 41 child views spread over seven declared types. Both inflate overloads
 * inflate the layout, optionally add it to a parent, and hand the root to bind. Bind resolves each
 * child id in a fixed sequence and stops at the first lookup that returns null. Only when all 41
 * succeed does it call the private constructor; otherwise it throws a NullPointerException naming
 * that id, so a caller gets a fully populated binding or an exception, never a partly filled one.
 */
package com.dz.moduleExchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dz.moduleExchange.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The class is final and its constructor private, so bind is the only way an instance comes into
 * being, and every field is assigned once there and never changes.
 */
public final class FragmentFastExchangeBinding implements ViewBinding {
  /**
   * Kept private and handed out only by getRoot; it is the same object given to bind, narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field here, this is non-null once the binding exists, because bind
   * throws before construction when the id clFrom has no matching view; callers need no null
   * checks.
   */
  @NonNull
  public final ConstraintLayout clFrom;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clTo;

  @NonNull
  public final ConstraintLayout clToCount;

  /**
   * The declared type is a contract with the layout: the view carrying this id must be an
   * AppCompatEditText or a subclass, or the typed assignment in bind fails with ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final AppCompatEditText etFromCount;

  @NonNull
  public final AppCompatImageView ivExchangeRateSwitch;

  @NonNull
  public final AppCompatImageView ivFromArrow;

  /**
   * CircleImageView comes from an external library, so the layout must use that class for this id
   * and the library must be present at run time.
   */
  @NonNull
  public final CircleImageView ivFromChain;

  @NonNull
  public final CircleImageView ivFromCoin;

  @NonNull
  public final AppCompatImageView ivHistory;

  @NonNull
  public final AppCompatImageView ivSlippage;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final AppCompatImageView ivToArrow;

  @NonNull
  public final CircleImageView ivToChain;

  @NonNull
  public final CircleImageView ivToCoin;

  /**
   * Both ProgressBar fields use the framework class, so any ProgressBar subclass in the layout is
   * accepted for pbLoading and pbToLoading.
   */
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbToLoading;

  /**
   * Typed ConstraintLayout, so the lookup for rlContentRoot passes without a cast error only when
   * the layout uses that class or a subclass for it.
   */
  @NonNull
  public final ConstraintLayout rlContentRoot;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvExchange;

  @NonNull
  public final AppCompatTextView tvExchangeRate;

  @NonNull
  public final AppCompatTextView tvExchangeRateTitle;

  @NonNull
  public final AppCompatTextView tvFrom;

  @NonNull
  public final AppCompatTextView tvFromBalance;

  @NonNull
  public final AppCompatTextView tvFromCoin;

  @NonNull
  public final AppCompatTextView tvFromCurrency;

  @NonNull
  public final AppCompatTextView tvLowCount;

  @NonNull
  public final AppCompatTextView tvLowCountTitle;

  @NonNull
  public final AppCompatTextView tvNetwork;

  @NonNull
  public final AppCompatTextView tvNetworkFeeTitle;

  @NonNull
  public final AppCompatTextView tvProvider;

  @NonNull
  public final AppCompatTextView tvProviderTitle;

  @NonNull
  public final AppCompatTextView tvSlippage;

  @NonNull
  public final AppCompatTextView tvSlippageTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTo;

  @NonNull
  public final AppCompatTextView tvToBalance;

  @NonNull
  public final AppCompatTextView tvToCoin;

  @NonNull
  public final AppCompatTextView tvToCount;

  @NonNull
  public final AppCompatTextView tvToCurrency;

  /**
   * Declared as plain View, the loosest type here: any view class under this id satisfies the
   * lookup, and only its absence makes bind fail.
   */
  @NonNull
  public final View vFromCoinClick;

  /**
   * Called only from bind after all 41 lookups pass. Twenty-two parameters share the
   * AppCompatTextView type, six share AppCompatImageView and four share CircleImageView, so a
   * swapped argument in the call still compiles and wires the wrong view to a field; keep this
   * list and the call in bind in the same order.
   */
  private FragmentFastExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFrom, @NonNull ConstraintLayout clInfo,
      @NonNull ConstraintLayout clTo, @NonNull ConstraintLayout clToCount,
      @NonNull AppCompatEditText etFromCount, @NonNull AppCompatImageView ivExchangeRateSwitch,
      @NonNull AppCompatImageView ivFromArrow, @NonNull CircleImageView ivFromChain,
      @NonNull CircleImageView ivFromCoin, @NonNull AppCompatImageView ivHistory,
      @NonNull AppCompatImageView ivSlippage, @NonNull AppCompatImageView ivSwitch,
      @NonNull AppCompatImageView ivToArrow, @NonNull CircleImageView ivToChain,
      @NonNull CircleImageView ivToCoin, @NonNull ProgressBar pbLoading,
      @NonNull ProgressBar pbToLoading, @NonNull ConstraintLayout rlContentRoot,
      @NonNull AppCompatTextView tvAll, @NonNull AppCompatTextView tvExchange,
      @NonNull AppCompatTextView tvExchangeRate, @NonNull AppCompatTextView tvExchangeRateTitle,
      @NonNull AppCompatTextView tvFrom, @NonNull AppCompatTextView tvFromBalance,
      @NonNull AppCompatTextView tvFromCoin, @NonNull AppCompatTextView tvFromCurrency,
      @NonNull AppCompatTextView tvLowCount, @NonNull AppCompatTextView tvLowCountTitle,
      @NonNull AppCompatTextView tvNetwork, @NonNull AppCompatTextView tvNetworkFeeTitle,
      @NonNull AppCompatTextView tvProvider, @NonNull AppCompatTextView tvProviderTitle,
      @NonNull AppCompatTextView tvSlippage, @NonNull AppCompatTextView tvSlippageTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTo,
      @NonNull AppCompatTextView tvToBalance, @NonNull AppCompatTextView tvToCoin,
      @NonNull AppCompatTextView tvToCount, @NonNull AppCompatTextView tvToCurrency,
      @NonNull View vFromCoinClick) {
    this.rootView = rootView;
    this.clFrom = clFrom;
    this.clInfo = clInfo;
    this.clTo = clTo;
    this.clToCount = clToCount;
    this.etFromCount = etFromCount;
    this.ivExchangeRateSwitch = ivExchangeRateSwitch;
    this.ivFromArrow = ivFromArrow;
    this.ivFromChain = ivFromChain;
    this.ivFromCoin = ivFromCoin;
    this.ivHistory = ivHistory;
    this.ivSlippage = ivSlippage;
    this.ivSwitch = ivSwitch;
    this.ivToArrow = ivToArrow;
    this.ivToChain = ivToChain;
    this.ivToCoin = ivToCoin;
    this.pbLoading = pbLoading;
    this.pbToLoading = pbToLoading;
    this.rlContentRoot = rlContentRoot;
    this.tvAll = tvAll;
    this.tvExchange = tvExchange;
    this.tvExchangeRate = tvExchangeRate;
    this.tvExchangeRateTitle = tvExchangeRateTitle;
    this.tvFrom = tvFrom;
    this.tvFromBalance = tvFromBalance;
    this.tvFromCoin = tvFromCoin;
    this.tvFromCurrency = tvFromCurrency;
    this.tvLowCount = tvLowCount;
    this.tvLowCountTitle = tvLowCountTitle;
    this.tvNetwork = tvNetwork;
    this.tvNetworkFeeTitle = tvNetworkFeeTitle;
    this.tvProvider = tvProvider;
    this.tvProviderTitle = tvProviderTitle;
    this.tvSlippage = tvSlippage;
    this.tvSlippageTitle = tvSlippageTitle;
    this.tvTitle = tvTitle;
    this.tvTo = tvTo;
    this.tvToBalance = tvToBalance;
    this.tvToCoin = tvToCoin;
    this.tvToCount = tvToCount;
    this.tvToCurrency = tvToCurrency;
    this.vFromCoinClick = vFromCoinClick;
  }

  /**
   * Returns the stored root unchanged, typed ConstraintLayout rather than View so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached to
   * nothing; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentFastExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFastExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused at this call so the returned view is the layout's own root,
    // which bind needs; with attachment the inflater would return parent instead. Passing parent
    // still lets the inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.fragment_fast_exchange, parent, false);
    // Requires a non-null parent whenever attachToParent is true; a null parent throws
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is bound after any adding, so a failed lookup in bind leaves it already inside
    // parent.
    return bind(root);
  }

  /**
   * Works on a view from any source, not only one from inflate; rootView must be a
   * ConstraintLayout with all 41 ids on views below it.
   */
  @NonNull
  public static FragmentFastExchangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in alphabetical order of their ids, the same order as the fields and constructor
    // parameters, so when several views are absent only the first in that sequence, starting with
    // clFrom, is reported; id always holds the id of the lookup in progress.
    missingId: {
      id = R.id.clFrom;
      ConstraintLayout clFrom = ViewBindings.findChildViewById(rootView, id);
      if (clFrom == null) {
        break missingId;
      }

      id = R.id.clInfo;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.clTo;
      ConstraintLayout clTo = ViewBindings.findChildViewById(rootView, id);
      if (clTo == null) {
        break missingId;
      }

      id = R.id.clToCount;
      ConstraintLayout clToCount = ViewBindings.findChildViewById(rootView, id);
      if (clToCount == null) {
        break missingId;
      }

      // The result goes into an AppCompatEditText local, and the cast this implies only fails on a
      // found view; a view of another class here throws ClassCastException rather than breaking to
      // the error below.
      id = R.id.etFromCount;
      AppCompatEditText etFromCount = ViewBindings.findChildViewById(rootView, id);
      if (etFromCount == null) {
        break missingId;
      }

      id = R.id.ivExchangeRateSwitch;
      AppCompatImageView ivExchangeRateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivExchangeRateSwitch == null) {
        break missingId;
      }

      id = R.id.ivFromArrow;
      AppCompatImageView ivFromArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFromArrow == null) {
        break missingId;
      }

      // First of four CircleImageView lookups; each depends on the layout using that library class
      // for its id.
      id = R.id.ivFromChain;
      CircleImageView ivFromChain = ViewBindings.findChildViewById(rootView, id);
      if (ivFromChain == null) {
        break missingId;
      }

      id = R.id.ivFromCoin;
      CircleImageView ivFromCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivFromCoin == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      AppCompatImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ivSlippage;
      AppCompatImageView ivSlippage = ViewBindings.findChildViewById(rootView, id);
      if (ivSlippage == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ivToArrow;
      AppCompatImageView ivToArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivToArrow == null) {
        break missingId;
      }

      id = R.id.ivToChain;
      CircleImageView ivToChain = ViewBindings.findChildViewById(rootView, id);
      if (ivToChain == null) {
        break missingId;
      }

      id = R.id.ivToCoin;
      CircleImageView ivToCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivToCoin == null) {
        break missingId;
      }

      // The two ProgressBar views are required like every other child; a layout without either one
      // makes the whole bind fail.
      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pbToLoading;
      ProgressBar pbToLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbToLoading == null) {
        break missingId;
      }

      id = R.id.rlContentRoot;
      ConstraintLayout rlContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlContentRoot == null) {
        break missingId;
      }

      // Each remaining lookup repeats the same three steps: record the id, search below rootView,
      // leave the block on null. Adding a view means copying that pattern here and adding a field,
      // a constructor parameter and an argument in the final call.
      id = R.id.tvAll;
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvExchange;
      AppCompatTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tvExchangeRate;
      AppCompatTextView tvExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeRate == null) {
        break missingId;
      }

      id = R.id.tvExchangeRateTitle;
      AppCompatTextView tvExchangeRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeRateTitle == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      AppCompatTextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvFromBalance;
      AppCompatTextView tvFromBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvFromBalance == null) {
        break missingId;
      }

      id = R.id.tvFromCoin;
      AppCompatTextView tvFromCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvFromCoin == null) {
        break missingId;
      }

      id = R.id.tvFromCurrency;
      AppCompatTextView tvFromCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvFromCurrency == null) {
        break missingId;
      }

      id = R.id.tvLowCount;
      AppCompatTextView tvLowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLowCount == null) {
        break missingId;
      }

      id = R.id.tvLowCountTitle;
      AppCompatTextView tvLowCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLowCountTitle == null) {
        break missingId;
      }

      id = R.id.tvNetwork;
      AppCompatTextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      id = R.id.tvNetworkFeeTitle;
      AppCompatTextView tvNetworkFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkFeeTitle == null) {
        break missingId;
      }

      id = R.id.tvProvider;
      AppCompatTextView tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tvProviderTitle;
      AppCompatTextView tvProviderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderTitle == null) {
        break missingId;
      }

      id = R.id.tvSlippage;
      AppCompatTextView tvSlippage = ViewBindings.findChildViewById(rootView, id);
      if (tvSlippage == null) {
        break missingId;
      }

      id = R.id.tvSlippageTitle;
      AppCompatTextView tvSlippageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSlippageTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTo;
      AppCompatTextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvToBalance;
      AppCompatTextView tvToBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvToBalance == null) {
        break missingId;
      }

      id = R.id.tvToCoin;
      AppCompatTextView tvToCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvToCoin == null) {
        break missingId;
      }

      id = R.id.tvToCount;
      AppCompatTextView tvToCount = ViewBindings.findChildViewById(rootView, id);
      if (tvToCount == null) {
        break missingId;
      }

      id = R.id.tvToCurrency;
      AppCompatTextView tvToCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvToCurrency == null) {
        break missingId;
      }

      // Last lookup; reaching the return below shows all 41 ids resolved.
      id = R.id.vFromCoinClick;
      View vFromCoinClick = ViewBindings.findChildViewById(rootView, id);
      if (vFromCoinClick == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a layout whose root is not a
      // ConstraintLayout fails with ClassCastException at this point and never earlier; the
      // argument order must mirror the constructor exactly.
      return new FragmentFastExchangeBinding((ConstraintLayout) rootView, clFrom, clInfo, clTo,
          clToCount, etFromCount, ivExchangeRateSwitch, ivFromArrow, ivFromChain, ivFromCoin,
          ivHistory, ivSlippage, ivSwitch, ivToArrow, ivToChain, ivToCoin, pbLoading, pbToLoading,
          rlContentRoot, tvAll, tvExchange, tvExchangeRate, tvExchangeRateTitle, tvFrom,
          tvFromBalance, tvFromCoin, tvFromCurrency, tvLowCount, tvLowCountTitle, tvNetwork,
          tvNetworkFeeTitle, tvProvider, tvProviderTitle, tvSlippage, tvSlippageTitle, tvTitle,
          tvTo, tvToBalance, tvToCoin, tvToCount, tvToCurrency, vFromCoinClick);
    }
    // Reached only through a break, with id still set to the failed lookup; getResourceName gives
    // the full package:type/entry name, so a missing clInfo yields a name ending in id/clInfo.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; code
    // catching a missing-view failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
