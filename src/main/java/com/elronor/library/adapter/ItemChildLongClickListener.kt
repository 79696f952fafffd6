/*
 * Passes a long click on a child view to the handler object given as target, and returns that
 * handler's result as the long-click result. With action 0 the adapter must be a BaseBinderAdapter
 * and target a BaseItemBinder; with any other action they must be a BaseProviderMultiAdapter and a
 * BaseWgItemProvider, or the casts throw. The handler receives the holder, the clicked view, the
 * data item and its index.
 */
package com.elronor.library.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elronor.library.adapter.binder.BaseItemBinder
import com.elronor.library.adapter.provider.BaseWgItemProvider
import com.elronor.library.adapter.viewholder.BaseViewHolder

// action 为 0 时 target 是 BaseItemBinder，否则是 BaseWgItemProvider
class ItemChildLongClickListener(
    val holder: BaseViewHolder,
    val adapter: BaseQuickAdapter<*, *>,
    val target: Any,
    val action: Int
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        when (action) {
            0 -> {
                val binderAdapter = adapter as BaseBinderAdapter
                val binder = target as BaseItemBinder<Any, BaseViewHolder>
                val position: Int = holder.adapterPosition
                // NO_POSITION means the holder has no current position, so the long click is
                // reported as not handled.
                if (position == RecyclerView.NO_POSITION) return false
                val realPosition: Int = position - binderAdapter.headerLayoutCount
                return binder.onChildLongClick(
                    holder,
                    v,
                    binderAdapter.data[realPosition],
                    realPosition
                )
            }
            else -> {
                val multiAdapter = adapter as BaseProviderMultiAdapter<Any>
                val provider = target as BaseWgItemProvider<Any>
                val position: Int = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return false
                val realPosition: Int = position - multiAdapter.headerLayoutCount
                return provider.onChildLongClick(
                    holder,
                    v,
                    multiAdapter.data[realPosition],
                    realPosition
                )
            }
        }
    }
}
