/*
 * Handles a long click on a whole item by finding the handler registered for the holder's view
 * type and returning its onLongClick result. For action 0 the handler comes from the
 * BaseBinderAdapter's getItemBinder. For any other action it comes from the provider SparseArray
 * held by the BaseProviderMultiAdapter.
 */
package com.elronor.library.adapter

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elronor.library.adapter.provider.BaseWgItemProvider
import com.elronor.library.adapter.viewholder.BaseViewHolder

// action 为 0 时对应 BaseBinderAdapter，否则对应 BaseProviderMultiAdapter
class ItemLongClickListener(
    val holder: BaseViewHolder,
    val adapter: BaseQuickAdapter<*, *>,
    val action: Int
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        when(action) {
            0 -> {
                val binderAdapter = adapter as BaseBinderAdapter
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return false
                val realPosition: Int = position - binderAdapter.headerLayoutCount
                return binderAdapter.getItemBinder(holder.itemViewType).onLongClick(
                    holder,
                    v,
                    binderAdapter.data[realPosition],
                    realPosition
                )
            }
            else -> {
                val multiAdapter = adapter as BaseProviderMultiAdapter<Any>
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return false
                val realPosition: Int = position - multiAdapter.headerLayoutCount
                // itemProviders is read through value and cast to a SparseArray keyed by view
                // type. An unregistered type makes get return null, and the cast to the non-null
                // BaseWgItemProvider then throws.
                val provider = (multiAdapter.itemProviders.value as SparseArray<*>)
                    .get(holder.itemViewType) as BaseWgItemProvider<Any>
                return provider.onLongClick(holder, v, multiAdapter.data[realPosition], realPosition)
            }
        }
    }
}
