/*
 * Adds an initModule hook to ARouter's IProvider for each module provider.
 */
package com.braravel.basearouter

import com.alibaba.android.arouter.facade.template.IProvider

interface BaseRouterProvider : IProvider {
    fun initModule()
}
