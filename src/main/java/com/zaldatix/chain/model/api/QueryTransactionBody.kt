/*
 * Request body for a paged transaction query; unlike the swap variant, pageNum and pageSize have
 * no defaults.
 */
package com.zaldatix.chain.model.api

import androidx.annotation.Keep

@Keep
data class QueryTransactionBody(
    val walletNo: String,
    val txHash: String,
    val queryType: Int,
    val pageNum: Int,
    val pageSize: Int,
)
