/*
 * A binding-based provider for rows of any item type, always reporting view type 0, that also
 * holds a typed ViewModel. The ViewModel comes from setViewModel or, failing that, from MvvmHelper
 * on the first onCreateViewHolder. convert stores the latest binding and position. Clicks pass
 * through a 500 ms debounce before reaching the typed hook.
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

import java.util.List;

public abstract class DzVmSingleItemProvider<VB extends ViewBinding, VM extends ViewModel, T> extends BaseWgItemProvider<T> {
    /**
     * A single timestamp for every row, so a click on one row within 500 ms of a click on another
     * is also dropped.
     */
    private long lastClickTime = 0;
    protected VM viewModel;
    protected VB binding;
    protected int position;

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // If no ViewModel was injected, the context must be a ViewModelStoreOwner, or the cast
        // fails.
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
        // Replaced on every convert, so after a scroll it points at whichever row was bound last.
        binding = (VB) helper.itemView.getTag();
        position = helper.getAdapterPosition();
        if (binding != null && item != null) {
            bind((VB) binding, item, helper.getAdapterPosition());
        }
    }

    public void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }

    private void initViewModel() {
        if (viewModel == null) {
            viewModel = MvvmHelper.initViewModel(this, (ViewModelStoreOwner) getContext());
        }
    }

    public abstract void bind(VB binding, T item, int position);

    /**
     * Empty default; nothing here calls it.
     */
    public void bind(VB binding, T item, int position, List<?> payloads) {
    }


    // Ignores clicks that come within 500 ms of the previous one
    @Override
    public void onClick(BaseViewHolder helper, View view, T data, int position) {
        VB binding = (VB) helper.itemView.getTag();
        long diff = System.currentTimeMillis() - lastClickTime;
        // Updated even for dropped clicks. Clicks at 0, 400, 800 and 1400 ms pass at 0, drop at
        // 400 and 800 (gap 400), and pass at 1400 (gap 600).
        lastClickTime = System.currentTimeMillis();
        if (diff < 500) {
            return;
        }
        // The binding may be null here; it is passed on without a check.
        onClick(binding, view, data, position);
    }

    public void onClick(VB binding, View view, T data, int position) {
    }


    public void notifyItemChanged(int position) {
        // Skipped when the provider is not attached to an adapter.
        if (getAdapter() != null) {
            getAdapter().notifyItemChanged(position);
        }
    }

}
