/*
 * Request body for a transaction history query on one wallet, chain and token.
 */
package com.zaldatix.chain.model.api

import androidx.annotation.Keep

@Keep
data class QueryTransactionHistoryBody(
    val walletNo: String,
    val chain: String,
    val tokenId: String,
    val last: Long
)
