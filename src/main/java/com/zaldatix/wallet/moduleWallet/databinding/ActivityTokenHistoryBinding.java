/*
 * Holds direct references to the thirty child views of the activity_token_history layout, so
 * callers can fill in transaction details without repeated view lookups. Either inflate overload
 * inflates that layout and passes the resulting root to bind, and bind can also be called on a
 * root that was inflated elsewhere. bind looks up every child view by id in a fixed order and
 * builds the object only after all of them are found, so a constructed binding never holds a null
 * view. getRoot returns the ConstraintLayout that the caller displays or attaches.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldatix.wallet.moduleWallet.R;
import com.google.android.material.divider.MaterialDivider;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All view fields are final and assigned once in the private constructor, so the references held
 * by an instance stay fixed for its lifetime. Implementing ViewBinding lets generic code reach the
 * layout root through getRoot.
 */
public final class ActivityTokenHistoryBinding implements ViewBinding {

    /**
     * Kept private and typed as ConstraintLayout, so callers reach it only through getRoot; bind
     * casts the root to this type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialDivider divider;
    @NonNull
    public final MaterialDivider dividerPayAddress;
    @NonNull
    public final MaterialDivider dividerReceiveAddress;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so changing
     * this one view shows or hides those views together.
     */
    @NonNull
    public final Group groupTokenInfo;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final CircleImageView ivChain;
    @NonNull
    public final AppCompatImageView ivCopyTxHash;
    @NonNull
    public final AppCompatImageView ivPayAddressAction;
    @NonNull
    public final AppCompatImageView ivReceiveAddressAction;
    @NonNull
    public final AppCompatImageView ivStatusIcon;
    @NonNull
    public final CircleImageView ivTokenIcon;
    @NonNull
    public final AppCompatTextView tvAmount;
    @NonNull
    public final AppCompatTextView tvBlockHeight;
    @NonNull
    public final AppCompatTextView tvBlockHeightValue;
    @NonNull
    public final AppCompatTextView tvChain;
    @NonNull
    public final AppCompatTextView tvDateTime;
    @NonNull
    public final AppCompatTextView tvDateTimeValue;
    @NonNull
    public final AppCompatTextView tvGasFee;
    @NonNull
    public final AppCompatTextView tvGasFeeValue;
    @NonNull
    public final AppCompatTextView tvPayAddress;
    @NonNull
    public final AppCompatTextView tvPayAddressValue;
    @NonNull
    public final AppCompatTextView tvProtocol;
    @NonNull
    public final AppCompatTextView tvReceiveAddress;
    @NonNull
    public final AppCompatTextView tvReceiveAddressValue;
    @NonNull
    public final AppCompatTextView tvStatus;
    @NonNull
    public final AppCompatTextView tvStatusValue;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvTxHash;
    @NonNull
    public final AppCompatTextView tvTxHashValue;
    @NonNull
    public final AppCompatTextView tvType;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null. The parameter order must match the argument order in the call inside bind.
     */
    private ActivityTokenHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialDivider divider,
            @NonNull MaterialDivider dividerPayAddress, @NonNull MaterialDivider dividerReceiveAddress,
            @NonNull Group groupTokenInfo,
            @NonNull AppCompatImageView ivBack, @NonNull CircleImageView ivChain,
            @NonNull AppCompatImageView ivCopyTxHash, @NonNull AppCompatImageView ivPayAddressAction,
            @NonNull AppCompatImageView ivReceiveAddressAction, @NonNull AppCompatImageView ivStatusIcon,
            @NonNull CircleImageView ivTokenIcon, @NonNull AppCompatTextView tvAmount,
            @NonNull AppCompatTextView tvBlockHeight, @NonNull AppCompatTextView tvBlockHeightValue,
            @NonNull AppCompatTextView tvChain, @NonNull AppCompatTextView tvDateTime,
            @NonNull AppCompatTextView tvDateTimeValue, @NonNull AppCompatTextView tvGasFee,
            @NonNull AppCompatTextView tvGasFeeValue, @NonNull AppCompatTextView tvPayAddress,
            @NonNull AppCompatTextView tvPayAddressValue, @NonNull AppCompatTextView tvProtocol,
            @NonNull AppCompatTextView tvReceiveAddress, @NonNull AppCompatTextView tvReceiveAddressValue,
            @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvStatusValue,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTxHash,
            @NonNull AppCompatTextView tvTxHashValue, @NonNull AppCompatTextView tvType) {
        this.rootView = rootView;
        this.divider = divider;
        this.dividerPayAddress = dividerPayAddress;
        this.dividerReceiveAddress = dividerReceiveAddress;
        this.groupTokenInfo = groupTokenInfo;
        this.ivBack = ivBack;
        this.ivChain = ivChain;
        this.ivCopyTxHash = ivCopyTxHash;
        this.ivPayAddressAction = ivPayAddressAction;
        this.ivReceiveAddressAction = ivReceiveAddressAction;
        this.ivStatusIcon = ivStatusIcon;
        this.ivTokenIcon = ivTokenIcon;
        this.tvAmount = tvAmount;
        this.tvBlockHeight = tvBlockHeight;
        this.tvBlockHeightValue = tvBlockHeightValue;
        this.tvChain = tvChain;
        this.tvDateTime = tvDateTime;
        this.tvDateTimeValue = tvDateTimeValue;
        this.tvGasFee = tvGasFee;
        this.tvGasFeeValue = tvGasFeeValue;
        this.tvPayAddress = tvPayAddress;
        this.tvPayAddressValue = tvPayAddressValue;
        this.tvProtocol = tvProtocol;
        this.tvReceiveAddress = tvReceiveAddress;
        this.tvReceiveAddressValue = tvReceiveAddressValue;
        this.tvStatus = tvStatus;
        this.tvStatusValue = tvStatusValue;
        this.tvTitle = tvTitle;
        this.tvTxHash = tvTxHash;
        this.tvTxHashValue = tvTxHashValue;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent.
     */
    @NonNull
    public static ActivityTokenHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTokenHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is left to the step below. That way bind always receives the layout root
        // itself, because inflating with attachment turned on would return the parent instead.
        View root = inflater.inflate(R.layout.activity_token_history, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, since addView is called on
            // it directly.
            parent.addView(root);
        }
        // The view is bound after it has been added to the parent, so the lookups see the same
        // tree whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static ActivityTokenHistoryBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block, so after a break it still holds the id of the
        // lookup that failed, and the error message below names that view.
        int id;
        // Any failed lookup breaks out of this block, which skips the constructor call and falls
        // through to the throw.
        missingId: {
            // Lookups follow the ids in alphabetical order, and this order decides which view is
            // reported when several are absent. For example, if both iv_back and tv_title are
            // missing, the loop stops at iv_back and only that id appears in the message.
            id = R.id.divider;
            // findChildViewById searches the views beneath rootView, so a match on rootView's own
            // id does not count. The result type is inferred from the variable, so a view that has
            // this id but a different class fails with a ClassCastException at this assignment
            // rather than returning null.
            MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider_pay_address;
            MaterialDivider dividerPayAddress = ViewBindings.findChildViewById(rootView, id);
            if (dividerPayAddress == null) {
                break missingId;
            }

            id = R.id.divider_receive_address;
            MaterialDivider dividerReceiveAddress = ViewBindings.findChildViewById(rootView, id);
            if (dividerReceiveAddress == null) {
                break missingId;
            }

            // The Group counts as a required view just like the visible widgets, so a layout
            // without group_token_info fails to bind even if every other view is present.
            id = R.id.group_token_info;
            Group groupTokenInfo = ViewBindings.findChildViewById(rootView, id);
            if (groupTokenInfo == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_chain;
            CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
            if (ivChain == null) {
                break missingId;
            }

            id = R.id.iv_copy_tx_hash;
            AppCompatImageView ivCopyTxHash = ViewBindings.findChildViewById(rootView, id);
            if (ivCopyTxHash == null) {
                break missingId;
            }

            id = R.id.iv_pay_address_action;
            AppCompatImageView ivPayAddressAction = ViewBindings.findChildViewById(rootView, id);
            if (ivPayAddressAction == null) {
                break missingId;
            }

            id = R.id.iv_receive_address_action;
            AppCompatImageView ivReceiveAddressAction = ViewBindings.findChildViewById(rootView, id);
            if (ivReceiveAddressAction == null) {
                break missingId;
            }

            id = R.id.iv_status_icon;
            AppCompatImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivStatusIcon == null) {
                break missingId;
            }

            id = R.id.iv_token_icon;
            CircleImageView ivTokenIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTokenIcon == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_block_height;
            AppCompatTextView tvBlockHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvBlockHeight == null) {
                break missingId;
            }

            id = R.id.tv_block_height_value;
            AppCompatTextView tvBlockHeightValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBlockHeightValue == null) {
                break missingId;
            }

            id = R.id.tv_chain;
            AppCompatTextView tvChain = ViewBindings.findChildViewById(rootView, id);
            if (tvChain == null) {
                break missingId;
            }

            id = R.id.tv_date_time;
            AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTime == null) {
                break missingId;
            }

            id = R.id.tv_date_time_value;
            AppCompatTextView tvDateTimeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTimeValue == null) {
                break missingId;
            }

            id = R.id.tv_gas_fee;
            AppCompatTextView tvGasFee = ViewBindings.findChildViewById(rootView, id);
            if (tvGasFee == null) {
                break missingId;
            }

            id = R.id.tv_gas_fee_value;
            AppCompatTextView tvGasFeeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvGasFeeValue == null) {
                break missingId;
            }

            id = R.id.tv_pay_address;
            AppCompatTextView tvPayAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvPayAddress == null) {
                break missingId;
            }

            id = R.id.tv_pay_address_value;
            AppCompatTextView tvPayAddressValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPayAddressValue == null) {
                break missingId;
            }

            id = R.id.tv_protocol;
            AppCompatTextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
            if (tvProtocol == null) {
                break missingId;
            }

            id = R.id.tv_receive_address;
            AppCompatTextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiveAddress == null) {
                break missingId;
            }

            id = R.id.tv_receive_address_value;
            AppCompatTextView tvReceiveAddressValue = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiveAddressValue == null) {
                break missingId;
            }

            id = R.id.tv_status;
            AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_status_value;
            AppCompatTextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusValue == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_tx_hash;
            AppCompatTextView tvTxHash = ViewBindings.findChildViewById(rootView, id);
            if (tvTxHash == null) {
                break missingId;
            }

            id = R.id.tv_tx_hash_value;
            AppCompatTextView tvTxHashValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTxHashValue == null) {
                break missingId;
            }

            id = R.id.tv_type;
            AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // Reached only when all thirty lookups succeed. The cast means the layout root must be
            // a ConstraintLayout; any other root type throws a ClassCastException here.
            return new ActivityTokenHistoryBinding((ConstraintLayout) rootView, divider,
                    dividerPayAddress, dividerReceiveAddress, groupTokenInfo, ivBack, ivChain,
                    ivCopyTxHash, ivPayAddressAction, ivReceiveAddressAction, ivStatusIcon,
                    ivTokenIcon, tvAmount, tvBlockHeight, tvBlockHeightValue, tvChain, tvDateTime,
                    tvDateTimeValue, tvGasFee, tvGasFeeValue, tvPayAddress, tvPayAddressValue,
                    tvProtocol, tvReceiveAddress, tvReceiveAddressValue, tvStatus, tvStatusValue,
                    tvTitle, tvTxHash, tvTxHashValue, tvType);
        }
        // getResourceName turns the numeric id into its resource name in the form
        // package:type/entry. For example, if tv_gas_fee is missing, the message ends with
        // id/tv_gas_fee.
        String missingId = rootView.getResources().getResourceName(id);
        // Binding fails right away instead of returning an object with a null field, which keeps
        // the non-null guarantee on every public view field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
