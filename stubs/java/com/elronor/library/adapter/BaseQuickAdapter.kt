package com.elronor.library.adapter

// Stand-in for the renamed recycler-adapter helper library (not served): a list-backed
// RecyclerView adapter with an empty view and item / child click listeners, written from the
// tree's callers.

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.elronor.library.adapter.listener.OnItemChildClickListener
import com.elronor.library.adapter.listener.OnItemClickListener
import com.elronor.library.adapter.util.getItemView
import com.elronor.library.adapter.viewholder.BaseViewHolder

abstract class BaseQuickAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    /** The shown items; the list handed in is kept, not copied. */
    var data: MutableList<T> = data ?: arrayListOf()
        internal set

    /** This adapter has no header rows, so a data index equals its adapter position. */
    val headerLayoutCount: Int
        get() = 0

    private var emptyView: View? = null
    private var emptyLayoutId = 0
    private var onItemClickListener: OnItemClickListener? = null
    private var onItemChildClickListener: OnItemChildClickListener? = null
    private val childClickViewIds = LinkedHashSet<Int>()

    protected abstract fun convert(holder: VH, item: T)

    protected open fun convert(holder: VH, item: T, payloads: List<Any>) {}

    protected open fun getDefItemViewType(position: Int): Int = 0

    protected open fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        createBaseViewHolder(parent.getItemView(layoutResId))

    @Suppress("UNCHECKED_CAST")
    protected open fun createBaseViewHolder(view: View): VH = BaseViewHolder(view) as VH

    /** True while the list is empty and an empty view was set: the one row shown is that view. */
    private fun showsEmptyView(): Boolean = (emptyView != null || emptyLayoutId != 0) && data.isEmpty()

    override fun getItemCount(): Int = if (showsEmptyView()) 1 else headerLayoutCount + data.size

    override fun getItemViewType(position: Int): Int =
        if (showsEmptyView()) EMPTY_VIEW else getDefItemViewType(position - headerLayoutCount)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        if (viewType == EMPTY_VIEW) {
            val frame = FrameLayout(parent.context)
            frame.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            val view = emptyView ?: frame.getItemView(emptyLayoutId).also { emptyView = it }
            (view.parent as? ViewGroup)?.removeView(view)
            frame.addView(view)
            return createBaseViewHolder(frame)
        }
        val holder = onCreateDefViewHolder(parent, viewType)
        bindViewClickListener(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType == EMPTY_VIEW) return
        convert(holder, getItem(position - headerLayoutCount))
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        if (holder.itemViewType == EMPTY_VIEW) return
        convert(holder, getItem(position - headerLayoutCount), payloads)
    }

    /** Item taps and taps on the registered child views go through the listeners set at tap time. */
    protected open fun bindViewClickListener(viewHolder: VH, viewType: Int) {
        viewHolder.itemView.setOnClickListener(ItemChildClickListener(viewHolder, this, 0))
        for (id in childClickViewIds) {
            viewHolder.itemView.findViewById<View>(id)?.setOnClickListener(ItemChildClickListener(viewHolder, this, 1))
        }
    }

    /** Row taps go to the item click listener when one is set at tap time, else to [fallback]. */
    protected fun bindRowClick(viewHolder: VH, fallback: (view: View, position: Int) -> Unit) {
        val adapterClick = ItemChildClickListener(viewHolder, this, 0)
        viewHolder.itemView.setOnClickListener { v ->
            val position = viewHolder.adapterPosition
            if (onItemClickListener != null) adapterClick.onClick(v)
            else if (position != RecyclerView.NO_POSITION) fallback(v, position - headerLayoutCount)
        }
    }

    /** Child views of a provider or binder; ids the adapter itself registered keep its listener. */
    protected fun bindChildViews(
        viewHolder: VH,
        clickIds: List<Int>, click: View.OnClickListener,
        longClickIds: List<Int>, longClick: View.OnLongClickListener
    ) {
        for (id in clickIds) {
            if (id in childClickViewIds) continue
            viewHolder.itemView.findViewById<View>(id)?.setOnClickListener(click)
        }
        for (id in longClickIds) viewHolder.itemView.findViewById<View>(id)?.setOnLongClickListener(longClick)
    }

    open fun setOnItemClick(v: View, position: Int) {
        onItemClickListener?.onItemClick(this, v, position)
    }

    open fun setOnItemChildClick(v: View, position: Int) {
        onItemChildClickListener?.onItemChildClick(this, v, position)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }

    /** Child views (by id) whose taps go to the child click listener; applies to rows created later. */
    fun addChildClickViewIds(@IdRes vararg viewIds: Int) {
        viewIds.forEach { childClickViewIds.add(it) }
    }

    open fun getItem(position: Int): T = data[position]

    /** Shown as the only row while the list is empty. */
    fun setEmptyView(emptyView: View) {
        this.emptyView = emptyView
        notifyDataSetChanged()
    }

    fun setEmptyView(@LayoutRes layoutResId: Int) {
        emptyView = null
        emptyLayoutId = layoutResId
        notifyDataSetChanged()
    }

    /** Shows a copy of the given items (none for null). */
    open fun setList(list: Collection<T>?) {
        data = if (list == null) arrayListOf() else ArrayList(list)
        notifyDataSetChanged()
    }

    /** Shows the given list itself, so later changes to it show after a notify. */
    open fun setNewInstance(list: MutableList<T>?) {
        data = list ?: arrayListOf()
        notifyDataSetChanged()
    }

    open fun addData(item: T) {
        val wasEmptyView = showsEmptyView()
        data.add(item)
        if (wasEmptyView) notifyDataSetChanged() else notifyItemInserted(headerLayoutCount + data.size - 1)
    }

    open fun addData(newData: Collection<T>) {
        if (newData.isEmpty()) return
        val wasEmptyView = showsEmptyView()
        data.addAll(newData)
        if (wasEmptyView) notifyDataSetChanged()
        else notifyItemRangeInserted(headerLayoutCount + data.size - newData.size, newData.size)
    }

    companion object {
        const val EMPTY_VIEW = 0x10000555
    }
}
