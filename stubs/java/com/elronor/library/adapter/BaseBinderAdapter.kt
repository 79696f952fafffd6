package com.elronor.library.adapter

// Stand-in for the renamed recycler-adapter helper library (not served): an adapter of mixed
// item classes, each created, bound and clicked by the binder registered for its class.

import android.util.SparseArray
import android.view.ViewGroup
import com.elronor.library.adapter.binder.BaseItemBinder
import com.elronor.library.adapter.viewholder.BaseViewHolder

open class BaseBinderAdapter @JvmOverloads constructor(list: MutableList<Any>? = null) :
    BaseQuickAdapter<Any, BaseViewHolder>(0, list) {

    private val typeByClass = HashMap<Class<*>, Int>()
    private val binders = SparseArray<BaseItemBinder<Any, BaseViewHolder>>()

    /** Items of exactly [clazz] are shown by [binder]; each class gets its own view type. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> addItemBinder(clazz: Class<T>, binder: BaseItemBinder<T, *>): BaseBinderAdapter {
        val viewType = typeByClass.getOrPut(clazz) { typeByClass.size }
        binders.put(viewType, binder as BaseItemBinder<Any, BaseViewHolder>)
        return this
    }

    fun getItemBinder(viewType: Int): BaseItemBinder<Any, BaseViewHolder> =
        binders.get(viewType) ?: throw IllegalStateException("No item binder added for view type $viewType")

    override fun getDefItemViewType(position: Int): Int {
        val itemClass = data[position].javaClass
        return typeByClass[itemClass] ?: throw IllegalStateException("No item binder added for $itemClass")
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binder = getItemBinder(viewType)
        binder.context = parent.context
        return binder.onCreateViewHolder(parent, viewType)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        getItemBinder(holder.itemViewType).convert(holder, item)
    }

    /** As in BaseProviderMultiAdapter: the adapter's item click listener first, else the binder. */
    override fun bindViewClickListener(viewHolder: BaseViewHolder, viewType: Int) {
        super.bindViewClickListener(viewHolder, viewType)
        val binder = getItemBinder(viewType)
        bindRowClick(viewHolder) { v, position -> binder.onClick(viewHolder, v, data[position], position) }
        viewHolder.itemView.setOnLongClickListener(ItemLongClickListener(viewHolder, this, 0))
        bindChildViews(
            viewHolder,
            binder.getChildClickViewIds(), ItemClickListener(viewHolder, this, binder, 0),
            binder.getChildLongClickViewIds(), ItemChildLongClickListener(viewHolder, this, binder, 0)
        )
    }
}
