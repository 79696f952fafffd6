/*
 * Keeps a subclass's backing list in step with drag and swipe gestures: each handler changes the
 * list returned by getDataList, then sends the matching RecyclerView notification.
 */
package com.dz.widget.swipe

import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

abstract class BaseDragSwipeAdapter():RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    abstract fun getDataList():ArrayList<*>

    fun onSwiped(pos:Int){
        getDataList().apply {
            // Only positions inside the list are swiped away.
            if(pos in 0 until size){
                removeAt(pos)
                notifyItemRemoved(pos)
            }
        }
    }

    /**
     * Adjacent swaps shift each item in between by one. For example, moving 1 to 3 swaps (1,2)
     * then (2,3), which matches notifyItemMoved.
     */
    fun onDrag(fromPosition:Int,toPosition:Int){
        val list=getDataList()
        if(fromPosition<toPosition){
            for (i:Int in fromPosition until toPosition){
                Collections.swap(list,i,i+1)
            }
        }else{
            for (i in fromPosition downTo toPosition+1){
                Collections.swap(list,i,i-1)
            }
        }
        notifyItemMoved(fromPosition,toPosition)
    }
}
