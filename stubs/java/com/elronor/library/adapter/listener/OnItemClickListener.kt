package com.elronor.library.adapter.listener

// Stand-in for the renamed recycler-adapter helper library (not served).

import android.view.View
import com.elronor.library.adapter.BaseQuickAdapter

/** Called with the data index of the tapped row (header rows not counted). */
fun interface OnItemClickListener {
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
