/*
 * Routes a click on a view holder's view to the adapter: an item click when action is 0, a child
 * click otherwise. Before calling the adapter it turns the holder's adapter position into a data
 * index.
 */
package com.elronor.library.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elronor.library.adapter.viewholder.BaseViewHolder

// action 为 0 时分发条目点击，否则分发子控件点击
class ItemChildClickListener(
    val holder: BaseViewHolder,
    val adapter: BaseQuickAdapter<*, *>,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // Header rows come first, so subtracting their count gives the data index;
                    // with 2 headers, adapter position 5 maps to item 3.
                    val itemPosition = position - adapter.headerLayoutCount
                    adapter.setOnItemClick(v, itemPosition)
                }
            }
            else -> {
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val itemPosition1 = position - adapter.headerLayoutCount
                    adapter.setOnItemChildClick(v, itemPosition1)
                }
            }
        }
    }
}
