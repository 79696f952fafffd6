package com.elronor.library.adapter.module

// Stand-in for the renamed recycler-adapter helper library (not served): the "load earlier rows"
// module of an adapter. The tree only creates it (UpFetchModule.addUpFetchModule).

import com.elronor.library.adapter.BaseQuickAdapter

open class BaseUpFetchModule(protected val baseQuickAdapter: BaseQuickAdapter<*, *>) {
    var isUpFetchEnable = false
}
