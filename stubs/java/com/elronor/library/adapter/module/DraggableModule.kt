package com.elronor.library.adapter.module

// Stand-in for the renamed recycler-adapter helper library (not served).

import com.elronor.library.adapter.BaseQuickAdapter

interface DraggableModule {
    fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
        return BaseDraggableModule(baseQuickAdapter)
    }
}
