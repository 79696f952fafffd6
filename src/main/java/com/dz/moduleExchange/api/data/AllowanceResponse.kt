/*
 * Allowance reply, returning the amount as BigDecimal with the queried address, chain and token.
 */
package com.dz.moduleExchange.api.data

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class AllowanceResponse(
    val amount: BigDecimal,
    val approvalAddress: String,
    val chainType: String,
    val token: String,
)
