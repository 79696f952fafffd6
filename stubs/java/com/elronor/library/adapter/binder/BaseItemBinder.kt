package com.elronor.library.adapter.binder

// Stand-in for the renamed recycler-adapter helper library (not served): one item class of a
// BaseBinderAdapter, with its view holder, binding and click callbacks.

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import com.elronor.library.adapter.viewholder.BaseViewHolder

abstract class BaseItemBinder<T, VH : BaseViewHolder> {
    /** The context of the list, set by the adapter before the first view holder is created. */
    lateinit var context: Context

    private val childClickViewIds = ArrayList<Int>()
    private val childLongClickViewIds = ArrayList<Int>()

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun convert(holder: VH, data: T)

    fun addChildClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach { childClickViewIds.add(it) }
    }

    fun addChildLongClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach { childLongClickViewIds.add(it) }
    }

    fun getChildClickViewIds(): List<Int> = childClickViewIds

    fun getChildLongClickViewIds(): List<Int> = childLongClickViewIds

    /** Row tap when the adapter has no item click listener. */
    open fun onClick(holder: VH, view: View, data: T, position: Int) {}

    open fun onLongClick(holder: VH, view: View, data: T, position: Int): Boolean = false

    open fun onChildClick(holder: VH, view: View, data: T, position: Int) {}

    open fun onChildLongClick(holder: VH, view: View, data: T, position: Int): Boolean = false
}
