package com.zaldatix.business.defi.model

import com.elronor.wgadapter.bean.IMultipleBean

/**
 * One DeFi pool of the home list: tvl in US dollars, apy in percent. stableCoin decides the
 * section it is listed under.
 */
data class DeFi(
    val id: Long,
    val title: String,
    val desc: String,
    val tvl: Double,
    val apy: Double,
    val stableCoin: Boolean,
) : IMultipleBean {
    // Every DeFi shares the class hash as view type, so DeFiProvider shows them all.
    override fun viewType(): Int = DeFi::class.java.hashCode()
}
