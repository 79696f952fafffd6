/*
 * Holds one token balance with bench and current price and rate; every field has a default, and
 * only the two rate fields are non-null.
 */
package com.zaldatix.chain.model

import java.math.BigDecimal

data class TokenBalanceDTO(
    val tokenId: String? = "",
    val chain: String? = "",
    val address: String? = "",
    val amount: BigDecimal? = BigDecimal.ZERO,
    val benchPrice: BigDecimal? = BigDecimal.ZERO,
    val currentPrice: BigDecimal? = BigDecimal.ZERO,
    val symbol: String? = "",
    val contractAddress: String? = "",
    val tokenIcon: String? = "",
    val benchRate: BigDecimal = BigDecimal.ZERO,
    val currentRate: BigDecimal = BigDecimal.ZERO,
)
