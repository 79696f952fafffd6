/*
 * Passes a child-view click to the BaseItemBinder (action 0, with a BaseBinderAdapter) or
 * BaseWgItemProvider (any other action, with a BaseProviderMultiAdapter) given as target. The
 * handler gets the holder, the view, the data item and its index. The casts fix this pairing, so
 * the constructor arguments must match the action.
 */
package com.elronor.library.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elronor.library.adapter.binder.BaseItemBinder
import com.elronor.library.adapter.provider.BaseWgItemProvider
import com.elronor.library.adapter.viewholder.BaseViewHolder

// action 为 0 时 target 是 BaseItemBinder，否则是 BaseWgItemProvider
class ItemClickListener(
    val holder: BaseViewHolder,
    val adapter: BaseQuickAdapter<*, *>,
    val target: Any,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val binderAdapter = adapter as BaseBinderAdapter
                val binder = target as BaseItemBinder<Any, BaseViewHolder>
                val position: Int = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return
                // Subtracting the header count turns the adapter position into an index into data;
                // with one header, position 4 reads data[3].
                val realPosition: Int = position - binderAdapter.headerLayoutCount
                binder.onChildClick(holder, v, binderAdapter.data[realPosition], realPosition)
            }
            else -> {
                val multiAdapter = adapter as BaseProviderMultiAdapter<Any>
                val provider = target as BaseWgItemProvider<Any>
                val position: Int = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return
                val realPosition: Int = position - multiAdapter.headerLayoutCount
                provider.onChildClick(holder, v, multiAdapter.data[realPosition], realPosition)
            }
        }
    }
}
