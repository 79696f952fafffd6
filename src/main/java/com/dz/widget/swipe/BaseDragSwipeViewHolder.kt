/*
 * Holders implement these hooks, which the drag-swipe callback calls during a swipe and when a
 * drag starts or ends.
 */
package com.dz.widget.swipe

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseDragSwipeViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){

    abstract fun onItemSwipe(dx: Float)

    abstract fun onItemDragSelect()

    abstract fun onItemDragRelease()
}
