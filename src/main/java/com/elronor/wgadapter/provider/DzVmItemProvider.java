/*
 * A binding-based provider for IMultipleBean rows that also holds a typed ViewModel.
 * DzMultiAdapter can inject the ViewModel through setViewModel. If none was injected, the first
 * onCreateViewHolder resolves one through MvvmHelper, using the provider's context as the
 * ViewModelStoreOwner. convert stores the latest binding and position in fields.
 */
package com.elronor.wgadapter.provider;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

import com.elronor.library.adapter.provider.BaseWgItemProvider;
import com.elronor.library.adapter.viewholder.BaseViewHolder;
import com.elronor.wgadapter.MvvmHelper;
import com.elronor.wgadapter.bean.IMultipleBean;

public abstract class DzVmItemProvider<VB extends ViewBinding, VM extends ViewModel, T extends IMultipleBean> extends BaseWgItemProvider<T> {

    protected VM viewModel;

    /**
     * Overwritten by each convert, so it refers to the most recently bound row only.
     */
    public VB binding;

    protected int position;

    @Override
    public int getItemViewType() {
        return getItemType();
    }

    public abstract int getItemType();


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Runs before inflation, so the ViewModel exists before any bind. getContext() must
        // implement ViewModelStoreOwner, or the cast throws ClassCastException.
        initViewModel();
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
        binding = (VB) helper.itemView.getTag();
        position = helper.getAdapterPosition();
        if (binding != null && item != null) {
            // A null binding or item skips the subclass hook but still updates the fields.
            bind((VB) binding, item, helper.getAdapterPosition());
        }
    }

    /**
     * The reflective target of DzMultiAdapter. After erasure its parameter is ViewModel, so invoke
     * accepts any ViewModel subclass.
     */
    public void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }

    private void initViewModel() {
        if (viewModel == null) {
            viewModel = MvvmHelper.initViewModel(this, (ViewModelStoreOwner) getContext());
        }
    }

    public abstract void bind(VB binding, T item, int position);


    @Override
    public void onClick(BaseViewHolder helper, View view, T data, int position) {
        VB binding = (VB) helper.itemView.getTag();
        onClick(binding, view, data, position);
    }

    public void onClick(VB binding, View view, T data, int position) {
    }


    public void notifyItemChanged() {
        // Uses the position stored by the latest convert.
        getAdapter().notifyItemChanged(position);
    }

}
