package com.zaldatix.chain.model

import java.math.BigDecimal

/**
 * Unlike the DTO, amount is mutable; data-class equality treats BigDecimal 1.0 and 1.00 as
 * different.
 */
data class TokenBalanceVO(
    val tokenId: String? = "",
    val chain: String? = "",
    val address: String? = "",
    var amount: BigDecimal? = BigDecimal.ZERO,
    val benchPrice: BigDecimal? = BigDecimal.ZERO,
    val currentPrice: BigDecimal? = BigDecimal.ZERO,
    val symbol: String? = "",
    val contractAddress: String? = "",
    val tokenIcon: String? = "",
    val benchRate: BigDecimal = BigDecimal.ZERO,
    val currentRate: BigDecimal = BigDecimal.ZERO,
)
