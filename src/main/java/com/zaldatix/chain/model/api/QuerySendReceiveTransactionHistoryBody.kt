/*
 * Bundles walletNo, txHash and queryType, with pageNum 1 and pageSize 20 by default.
 */
package com.zaldatix.chain.model.api

import androidx.annotation.Keep

@Keep
data class QuerySendReceiveTransactionHistoryBody(
    val walletNo:String,
    val txHash:String,
    val queryType:Int,
    val pageNum:Int = 1,
    val pageSize:Int = 20
)
