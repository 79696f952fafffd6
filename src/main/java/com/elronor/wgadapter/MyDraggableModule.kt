/*
 * Implements DraggableModule so an adapter can get drag support. Each call to addDraggableModule
 * returns a new BaseDraggableModule bound to the given adapter.
 */
package com.elronor.wgadapter

import com.elronor.library.adapter.BaseQuickAdapter
import com.elronor.library.adapter.module.BaseDraggableModule
import com.elronor.library.adapter.module.DraggableModule

class MyDraggableModule : DraggableModule {
    override fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
        return BaseDraggableModule(baseQuickAdapter)
    }
}
