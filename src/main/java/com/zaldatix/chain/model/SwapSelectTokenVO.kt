/*
 * Holds one token picked for a swap, with its price and rate figures kept as BigDecimal values.
 */
package com.zaldatix.chain.model

import java.math.BigDecimal

/**
 * Every field has a default, so an empty instance can be built; only inputAmount can change
 * afterwards, and benchRate and currentRate are the only fields that cannot be null.
 */
data class SwapSelectTokenVO(
    val chain: String? = "",
    val address: String? = "",
    val amount: BigDecimal? = BigDecimal.ZERO,
    val benchPrice: BigDecimal? = BigDecimal.ZERO,
    val currentPrice: BigDecimal? = BigDecimal.ZERO,
    val token: String? = "",
    val contractAddress: String? = "",
    val tokenIcon: String? = "",
    val benchRate: BigDecimal = BigDecimal.ZERO,
    val currentRate: BigDecimal = BigDecimal.ZERO,//当前价格涨幅
    var inputAmount: BigDecimal? = BigDecimal.ZERO
)
