/*
 * A provider for rows of any item type built with a ViewBinding, always reporting view type 0. It
 * uses the same tag scheme as DzItemProvider: the binding is inflated in onCreateViewHolder,
 * stored on itemView, and read back in convert, onClick and onLongClick for the typed hooks. A
 * click with no binding is dropped, while a long click is forwarded regardless. notifyItemChanged
 * takes an explicit position and does nothing when there is no adapter.
 */
package com.elronor.wgadapter.provider;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elronor.library.adapter.provider.BaseWgItemProvider;
import com.elronor.library.adapter.viewholder.BaseViewHolder;
import com.elronor.wgadapter.MvvmHelper;

import java.util.List;

public abstract class DzSingleItemProvider<VB extends ViewBinding, T> extends BaseWgItemProvider<T> {
    /**
     * Holds the position of the latest converted holder and is shared by all rows;
     * notifyItemChanged below uses its parameter, not this field.
     */
    protected int position;

    @Override
    public int getItemViewType() {
        // 0 is also what DzMultiAdapter.getItemType returns for items that are not IMultipleBean,
        // so those items route here.
        return 0;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null binding means a holder without a tag, and every hook that reads the tag sees
        // null.
        ViewBinding binding = MvvmHelper.inflateBinding(this, parent.getContext(), parent);
        if (binding != null) {
            BaseViewHolder baseViewHolder = new BaseViewHolder(binding.getRoot());
            baseViewHolder.itemView.setTag(binding);
            return baseViewHolder;
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void convert(BaseViewHolder helper, T item) {
        ViewBinding mBinding = (ViewBinding) helper.itemView.getTag();
        position = helper.getAdapterPosition();
        if (mBinding != null && item != null) {
            // Both the binding and the item must be non-null before the subclass hook runs.
            bind((VB) mBinding, item, helper.getAdapterPosition());
        }
    }


    public abstract void bind(VB binding, T item, int position);

    /**
     * Empty default: payload-only updates change nothing unless this is overridden.
     */
    public void bind(VB binding, T item, int position, @NonNull List<?> payloads) {

    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, T data, @NonNull List<?> payloads) {
        ViewBinding mBinding = (ViewBinding) helper.itemView.getTag();
        position = helper.getAdapterPosition();
        if (mBinding != null && data != null) {
            bind((VB) mBinding, data, helper.getAdapterPosition(), payloads);
        }
    }

    public void onClick(VB binding, View view, T data, int position) {
    }


    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, T data, int position) {
        VB mBinding = (VB) helper.itemView.getTag();
        // Holders without a binding tag never reach the typed hook.
        if (mBinding == null) {
            return;
        }
        onClick(mBinding, view, data, position);
    }


    public void notifyItemChanged(int position) {
        if (getAdapter() != null) {
            // The parameter shadows the field, so the row the caller names is the one refreshed.
            getAdapter().notifyItemChanged(position);
        }
    }

    @Override
    public boolean onLongClick(@NonNull BaseViewHolder helper, @NonNull View view, T data, int position) {
        VB mBinding = (VB) helper.itemView.getTag();
        // No null check here, unlike onClick; the hook's boolean is returned to the base class
        // unchanged.
        return onLongClick(mBinding, view, data, position);
    }

    /**
     * Returns false by default, so a long click is left unconsumed.
     */
    public boolean onLongClick(VB binding, View view, T data, int position) {
        return false;
    }
}
