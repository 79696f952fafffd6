/*
 * Request body for a paged swap transaction history query; paging defaults to page 1 with 20 items
 * per page.
 */
package com.zaldatix.chain.model.api

import androidx.annotation.Keep

@Keep
data class QuerySwapTransactionHistoryBody(
    val walletNo: String,
    val txHash: String,
    val queryType: Int,
    val chain: String,
    val pageNum: Int = 1,
    val pageSize: Int = 20
)
