package com.elronor.library.adapter.provider

// Stand-in for the renamed recycler-adapter helper library (not served): one row type of a
// BaseProviderMultiAdapter, with its layout, binding and click callbacks.

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.elronor.library.adapter.BaseProviderMultiAdapter
import com.elronor.library.adapter.util.getItemView
import com.elronor.library.adapter.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

abstract class BaseWgItemProvider<T> {
    /** The context of the list, set by the adapter before the first view holder is created. */
    lateinit var context: Context

    private var weakAdapter: WeakReference<BaseProviderMultiAdapter<T>>? = null
    private val childClickViewIds = ArrayList<Int>()
    private val childLongClickViewIds = ArrayList<Int>()

    /** Rows whose view type is this value are created and bound by this provider. */
    abstract fun getItemViewType(): Int

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun convert(helper: BaseViewHolder, item: T)

    open fun convert(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(parent.getItemView(getLayoutId()))

    internal fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
        weakAdapter = WeakReference(adapter)
    }

    /** The adapter this provider was added to, or null before that. */
    open fun getAdapter(): BaseProviderMultiAdapter<T>? = weakAdapter?.get()

    fun addChildClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach { childClickViewIds.add(it) }
    }

    fun addChildLongClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach { childLongClickViewIds.add(it) }
    }

    fun getChildClickViewIds(): List<Int> = childClickViewIds

    fun getChildLongClickViewIds(): List<Int> = childLongClickViewIds

    /** Row tap when the adapter has no item click listener. */
    open fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun onLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean = false

    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    open fun onChildLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean = false
}
