package com.elronor.library.adapter.listener

// Stand-in for the renamed recycler-adapter helper library (not served).

import android.view.View
import com.elronor.library.adapter.BaseQuickAdapter

/** Called for a tap on a child view registered with addChildClickViewIds. */
fun interface OnItemChildClickListener {
    fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
