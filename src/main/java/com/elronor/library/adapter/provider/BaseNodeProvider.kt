/*
 * Narrows the provider's adapter to BaseNodeAdapter for node items. The as? cast yields null when
 * the attached adapter is of another type.
 */
package com.elronor.library.adapter.provider

import com.elronor.library.adapter.BaseNodeAdapter
import com.elronor.library.adapter.entity.node.BaseNode

abstract class BaseNodeProvider : BaseWgItemProvider<BaseNode>() {
    override fun getAdapter(): BaseNodeAdapter? {
        val adapter = super.getAdapter()
        return adapter as? BaseNodeAdapter
    }
}
