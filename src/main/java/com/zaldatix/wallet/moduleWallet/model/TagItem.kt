/*
 * Wraps a tag string as its own row type in a multi-type adapter.
 */
package com.zaldatix.wallet.moduleWallet.model

import com.elronor.wgadapter.bean.IMultipleBean

data class TagItem(val tag: String): IMultipleBean {

    /**
     * The view type comes from the class, so every TagItem shares one type whatever its tag.
     */
    override fun viewType(): Int = TagItem::class.java.hashCode()
}
