/*
 * Connects ItemTouchHelper gestures to the adapter and its holders. Moves and swipes go to
 * BaseDragSwipeAdapter by layout position. Selection, swipe drawing and clearing call the holder
 * hooks. Every holder here must be a BaseDragSwipeViewHolder, since the casts are unchecked.
 */
package com.dz.widget.swipe

import android.content.Context
import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * <p>拖动:离开宿主控制</p>
 */
open class SwipeDragCallback(
    var context:Context,
    private val longPressDragEnabled:Boolean /*长按允许拖动*/,
    private val swipeEnabled:Boolean /*允许列表项侧滑*/,
    private val adapter:BaseDragSwipeAdapter
) :ItemTouchHelper.Callback(){

    /**
     * Every item may be dragged in all four directions but swiped only left or right. The
     * constructor flags decide whether a long press starts a drag and whether swiping is on.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        var dragFlag=ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        dragFlag=makeMovementFlags(dragFlag,ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
        return dragFlag
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Items of different view types are never swapped, so an item can only be dropped among
        // items of its own type.
        if(target.itemViewType!=viewHolder.itemViewType)return false
        adapter.onDrag(viewHolder.layoutPosition,target.layoutPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onSwiped(viewHolder.layoutPosition)
    }

    /**
     * An item must cover a fifth of a target before onMove runs, and must be dragged half its
     * width before a release counts as a swipe.
     */
    override fun getMoveThreshold(viewHolder: RecyclerView.ViewHolder)=0.2f

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder)=0.5f

    override fun isLongPressDragEnabled(): Boolean {
        return longPressDragEnabled
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return swipeEnabled
    }

    override fun onChildDrawOver(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder?, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        // During a swipe the holder gets dX instead of the default draw-over call; every other
        // state uses the default.
        if(actionState==ItemTouchHelper.ACTION_STATE_SWIPE)
            ((viewHolder as BaseDragSwipeViewHolder).onItemSwipe(dX))
        else super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if(actionState==ItemTouchHelper.ACTION_STATE_DRAG)
            ((viewHolder as BaseDragSwipeViewHolder).onItemDragSelect())
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Runs after a drag or swipe ends, so the holder clears its drag styling after the default
        // view reset.
        super.clearView(recyclerView, viewHolder)
        (viewHolder as BaseDragSwipeViewHolder).onItemDragRelease()
    }
}
