/*
 * Approval result holding the raw approve data, chain type and transaction hash.
 */
package com.dz.moduleExchange.api.data

import androidx.annotation.Keep

@Keep
data class SwapApproveResponse(
    val approveRaw: String,
    val chainType: String,
    val txHash: String
)
