package com.elronor.library.adapter

// Stand-in for the renamed recycler-adapter helper library (not served): an adapter whose rows
// are created, bound and clicked by the provider registered for their view type.

import android.util.SparseArray
import android.view.ViewGroup
import com.elronor.library.adapter.provider.BaseWgItemProvider
import com.elronor.library.adapter.viewholder.BaseViewHolder

abstract class BaseProviderMultiAdapter<T> @JvmOverloads constructor(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, BaseViewHolder>(0, data) {

    /** Providers by view type. */
    val itemProviders: Lazy<SparseArray<BaseWgItemProvider<T>>> = lazy(LazyThreadSafetyMode.NONE) { SparseArray() }

    /** View type of the item at [position] of [data]; its provider must have been added. */
    protected abstract fun getItemType(data: List<T>, position: Int): Int

    open fun addItemProvider(provider: BaseWgItemProvider<T>) {
        provider.setAdapter(this)
        itemProviders.value.put(provider.getItemViewType(), provider)
    }

    protected open fun getItemProvider(viewType: Int): BaseWgItemProvider<T>? = itemProviders.value.get(viewType)

    private fun requireProvider(viewType: Int): BaseWgItemProvider<T> =
        getItemProvider(viewType) ?: throw IllegalStateException("No item provider added for view type $viewType")

    override fun getDefItemViewType(position: Int): Int = getItemType(data, position)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val provider = requireProvider(viewType)
        provider.context = parent.context
        return provider.onCreateViewHolder(parent, viewType)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        requireProvider(holder.itemViewType).convert(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: T, payloads: List<Any>) {
        requireProvider(holder.itemViewType).convert(holder, item, payloads)
    }

    /** A row tap goes to the adapter's item click listener when one is set, else to the provider. */
    override fun bindViewClickListener(viewHolder: BaseViewHolder, viewType: Int) {
        super.bindViewClickListener(viewHolder, viewType)
        val provider = requireProvider(viewType)
        bindRowClick(viewHolder) { v, position -> provider.onClick(viewHolder, v, data[position], position) }
        viewHolder.itemView.setOnLongClickListener(ItemLongClickListener(viewHolder, this, 1))
        bindChildViews(
            viewHolder,
            provider.getChildClickViewIds(), ItemClickListener(viewHolder, this, provider, 1),
            provider.getChildLongClickViewIds(), ItemChildLongClickListener(viewHolder, this, provider, 1)
        )
    }
}
