/*
 * Swap request body: an amount, the source and destination token chains and addresses, sender,
 * receiver and quote id.
 */
package com.dz.moduleExchange.api.data

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class SwapBody(
    val amount: BigDecimal,
    val dsTokenBlockchain: String, // 目标币链名称
    val dstTokenAddress: String, // 目标币合约地址
    val srcTokenBlockchain: String,
    val srcTokenAddress: String,
    val fromAddress: String,
    val receiver: String,// 接收地址
    val quoteId: String
)
