package com.zaldatix.business.defi.model

import com.elronor.wgadapter.bean.IMultipleBean

/**
 * Section header of the DeFi list (stablecoin / non-stablecoin).
 */
data class DeFiTag(val title: String) : IMultipleBean {
    override fun viewType(): Int = DeFiTag::class.java.hashCode()
}
