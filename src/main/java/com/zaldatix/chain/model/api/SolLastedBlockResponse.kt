/*
 * Pairs a block number, held as BigDecimal, with its block hash.
 */
package com.zaldatix.chain.model.api

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class SolLastedBlockResponse(
    val blockNumber: BigDecimal,
    val blockHash: String
)
