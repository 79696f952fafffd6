/*
 * Holds typed references to the root ConstraintLayout of the activity_token_detail layout and to
 * twenty-three child views inside it, so callers reach them through fields instead of repeated id
 * lookups. Both inflate overloads build the view tree from the layout resource and pass it to
 * bind. bind looks up each child by its R.id in a fixed order and only then calls the private
 * constructor. If any child is absent, bind throws before a binding object exists, so a returned
 * binding has every field set to a non-null view from that one tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;
import com.dz.widget.refresh.CommonRefreshHeader;
import com.google.android.material.divider.MaterialDivider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityTokenDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, as the ViewBinding interface requires; it is the
   * same view object given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup in bind and is never null
   * on a binding that bind returns.
   */
  @NonNull
  public final AppCompatTextView btnBrowse;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBug;

  @NonNull
  public final CircleImageView ivChain;

  @NonNull
  public final AppCompatImageView ivQuotes;

  @NonNull
  public final AppCompatImageView ivReceive;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final AppCompatImageView ivSwap;

  @NonNull
  public final CircleImageView ivTokenIcon;

  @NonNull
  public final RecyclerView recHistory;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final CommonRefreshHeader refreshHeader;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvBug;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvHistory;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceChange;

  @NonNull
  public final AppCompatTextView tvReceive;

  @NonNull
  public final AppCompatTextView tvSend;

  @NonNull
  public final AppCompatTextView tvSwap;

  /**
   * Private, so a binding can only come from bind, which has already null-checked every argument.
   * The parameter order must match the call in bind: many arguments share a type, so a swapped
   * pair would still compile and silently point fields at the wrong views.
   */
  private ActivityTokenDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnBrowse, @NonNull MaterialDivider divider,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBug,
      @NonNull CircleImageView ivChain, @NonNull AppCompatImageView ivQuotes,
      @NonNull AppCompatImageView ivReceive, @NonNull AppCompatImageView ivSend,
      @NonNull AppCompatImageView ivSwap, @NonNull CircleImageView ivTokenIcon,
      @NonNull RecyclerView recHistory, @NonNull SmartRefreshLayout refresh,
      @NonNull CommonRefreshHeader refreshHeader, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvBalance, @NonNull AppCompatTextView tvBug,
      @NonNull AppCompatTextView tvCoin, @NonNull AppCompatTextView tvHistory,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvPriceChange,
      @NonNull AppCompatTextView tvReceive, @NonNull AppCompatTextView tvSend,
      @NonNull AppCompatTextView tvSwap) {
    this.rootView = rootView;
    this.btnBrowse = btnBrowse;
    this.divider = divider;
    this.ivBack = ivBack;
    this.ivBug = ivBug;
    this.ivChain = ivChain;
    this.ivQuotes = ivQuotes;
    this.ivReceive = ivReceive;
    this.ivSend = ivSend;
    this.ivSwap = ivSwap;
    this.ivTokenIcon = ivTokenIcon;
    this.recHistory = recHistory;
    this.refresh = refresh;
    this.refreshHeader = refreshHeader;
    this.tvAddress = tvAddress;
    this.tvBalance = tvBalance;
    this.tvBug = tvBug;
    this.tvCoin = tvCoin;
    this.tvHistory = tvHistory;
    this.tvPrice = tvPrice;
    this.tvPriceChange = tvPriceChange;
    this.tvReceive = tvReceive;
    this.tvSend = tvSend;
    this.tvSwap = tvSwap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind; after inflate this is the top view of the inflated layout,
    // which the caller places on screen.
    return rootView;
  }

  @NonNull
  public static ActivityTokenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a window
    // or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTokenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. This makes root
    // the layout's own top view rather than the parent, which the lookups and cast in bind depend
    // on. Passing parent still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.activity_token_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this addView call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Example: inflate(inflater, container, true) inflates the tree, adds it to container, and
    // returns a binding whose getRoot() is the new child, not container.
    return bind(root);
  }

  /**
   * Works on any view that already contains this layout's children, not only one from inflate.
   * rootView must be a ConstraintLayout, or construction throws ClassCastException; that cast is
   * reached only after all lookups succeed.
   */
  @NonNull
  public static ActivityTokenDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the id that failed.
    // A full pass through the block returns, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the earliest
      // one. For example, if both iv_back and tv_price are missing, iv_back is reported.
      id = R.id.btn_browse;
      AppCompatTextView btnBrowse = ViewBindings.findChildViewById(rootView, id);
      if (btnBrowse == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bug;
      AppCompatImageView ivBug = ViewBindings.findChildViewById(rootView, id);
      if (ivBug == null) {
        break missingId;
      }

      id = R.id.iv_chain;
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.iv_quotes;
      AppCompatImageView ivQuotes = ViewBindings.findChildViewById(rootView, id);
      if (ivQuotes == null) {
        break missingId;
      }

      id = R.id.iv_receive;
      AppCompatImageView ivReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivReceive == null) {
        break missingId;
      }

      id = R.id.iv_send;
      AppCompatImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_swap;
      AppCompatImageView ivSwap = ViewBindings.findChildViewById(rootView, id);
      if (ivSwap == null) {
        break missingId;
      }

      id = R.id.iv_token_icon;
      CircleImageView ivTokenIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenIcon == null) {
        break missingId;
      }

      id = R.id.rec_history;
      RecyclerView recHistory = ViewBindings.findChildViewById(rootView, id);
      if (recHistory == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refreshHeader;
      CommonRefreshHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_bug;
      AppCompatTextView tvBug = ViewBindings.findChildViewById(rootView, id);
      if (tvBug == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_history;
      AppCompatTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_change;
      AppCompatTextView tvPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceChange == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      AppCompatTextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_send;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_swap;
      AppCompatTextView tvSwap = ViewBindings.findChildViewById(rootView, id);
      if (tvSwap == null) {
        break missingId;
      }

      // Every lookup has passed here; the cast is the one remaining check on rootView's type.
      return new ActivityTokenDetailBinding((ConstraintLayout) rootView, btnBrowse, divider,
          ivBack, ivBug, ivChain, ivQuotes, ivReceive, ivSend, ivSwap, ivTokenIcon, recHistory,
          refresh, refreshHeader, tvAddress, tvBalance, tvBug, tvCoin, tvHistory, tvPrice,
          tvPriceChange, tvReceive, tvSend, tvSwap);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // identifies the view. It throws Resources.NotFoundException if the id has no name in
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the resource name appended. For example, a missing
    // tv_swap gives a message ending in the full name of id/tv_swap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
