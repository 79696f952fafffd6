/*
 * Attaches drag and swipe handling to a RecyclerView. It either builds a SwipeDragCallback from
 * the flags and adapter, or uses a subclass the caller supplies.
 */
package com.dz.widget.swipe

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

object SwipeDragUtil{
    /*宿主控制*/
    fun setRecyclerSwipeDrag(
        view:RecyclerView,
        drag:Boolean/*允许拖动*/,
        swipe:Boolean /*允许侧滑*/,
        adapter:BaseDragSwipeAdapter
    ){
        SwipeDragCallback(
            view.context,
            drag,
            swipe,
            adapter
        ).also {
            // The helper is not stored here, so each call attaches a new one.
            ItemTouchHelper(it).attachToRecyclerView(view)
        }
    }

    /*自定义继承配置*/
    fun setRecyclerSwipeDrag(view:RecyclerView,callback:SwipeDragCallback){
        ItemTouchHelper(callback).attachToRecyclerView(view)
    }
}
