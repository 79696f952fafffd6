/*
 * Once attached, rows drag in all four directions and never swipe; onMove keeps the data list in
 * step with the moved rows and refuses moves outside it.
 */
package com.elronor.library.adapter.module

// Stand-in for the renamed recycler-adapter helper library (not served): long-press drag to
// reorder the adapter's rows, moving the items in its data list.

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.elronor.library.adapter.BaseQuickAdapter
import java.util.Collections

open class BaseDraggableModule(private val baseQuickAdapter: BaseQuickAdapter<*, *>) {
    private val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            return makeMovementFlags(dragFlags, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            source: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val from = source.adapterPosition - baseQuickAdapter.headerLayoutCount
            val to = target.adapterPosition - baseQuickAdapter.headerLayoutCount
            val data = baseQuickAdapter.data
            if (from !in data.indices || to !in data.indices) return false
            // Adjacent swaps shift the rows in between, as notifyItemMoved shows it.
            if (from < to) for (i in from until to) Collections.swap(data, i, i + 1)
            else for (i in from downTo to + 1) Collections.swap(data, i, i - 1)
            baseQuickAdapter.notifyItemMoved(source.adapterPosition, target.adapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    })

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }
}
