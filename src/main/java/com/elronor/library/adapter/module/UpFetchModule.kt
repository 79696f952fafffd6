/*
 * Interface whose default method builds a BaseUpFetchModule bound to the given adapter.
 */
package com.elronor.library.adapter.module

import com.elronor.library.adapter.BaseQuickAdapter

interface UpFetchModule {
    fun addUpFetchModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseUpFetchModule {
        return BaseUpFetchModule(baseQuickAdapter)
    }
}
