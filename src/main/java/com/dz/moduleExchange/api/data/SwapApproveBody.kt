/*
 * Request body for approving an amount of a token to an approval address.
 */
package com.dz.moduleExchange.api.data

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class SwapApproveBody(
    val amount: BigDecimal,
    val approvalAddress: String,
    val chainType: String,
    val token: String
)
