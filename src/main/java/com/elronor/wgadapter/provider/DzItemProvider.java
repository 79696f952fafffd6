/*
 * A base provider for IMultipleBean rows that are built with a ViewBinding. onCreateViewHolder
 * inflates the binding through MvvmHelper and stores it as the item view's tag. Both convert
 * overloads and onClick read the tag back and pass the typed binding to the subclass hooks.
 * getItemType must return the same number as the matching beans' viewType(), or DzMultiAdapter
 * will not route those rows here.
 */
package com.elronor.wgadapter.provider;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elronor.library.adapter.provider.BaseWgItemProvider;
import com.elronor.library.adapter.viewholder.BaseViewHolder;
import com.elronor.wgadapter.MvvmHelper;
import com.elronor.wgadapter.bean.IMultipleBean;

import java.util.List;

public abstract class DzItemProvider<VB extends ViewBinding, T extends IMultipleBean> extends BaseWgItemProvider<T> {

    /**
     * One field for every row: it holds the position of the holder converted most recently, which
     * notifyItemChanged() then refreshes.
     */
    protected int position;


    @Override
    public int getItemViewType() {
        return getItemType();
    }

    public abstract int getItemType();


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // If no binding is produced, the holder has no tag, so both convert overloads skip the
        // bind hooks.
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
            // A null item is skipped without binding.
            bind((VB) mBinding, item, helper.getAdapterPosition());
        }
    }


    public abstract void bind(VB binding, T item, int position);

    /**
     * The default does nothing with payloads, so a partial update leaves the row unchanged unless
     * a subclass overrides this.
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
        // The tag is passed on without a null check, so the hook may receive a null binding.
        VB binding = (VB) helper.itemView.getTag();
        onClick(binding, view, data, position);
    }


    public void notifyItemChanged() {
        // Refreshes the position left by the latest convert, not one chosen by the caller.
        getAdapter().notifyItemChanged(position);
    }

}
