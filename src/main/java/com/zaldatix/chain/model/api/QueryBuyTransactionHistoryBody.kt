/*
 * Bundles walletNo, txHash, queryType and chain, with paging that defaults to page 1, size 20.
 */
package com.zaldatix.chain.model.api

import androidx.annotation.Keep

@Keep
data class QueryBuyTransactionHistoryBody(
    val walletNo:String,
    val txHash:String,
    val queryType:Int,
    val chain:String,
    val pageNum:Int = 1,
    val pageSize:Int = 20
)
