/*
 * Request body for a swap quote: an amount of a source-chain token to trade for a
 * destination-chain token, within a slippage limit.
 */
package com.dz.moduleExchange.api.data

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class SwapTokenQuoteBody(
    val srcTokenBlockchain: String,  // 转出区块链标识
    val srcTokenAddress: String,    // 转出代币地址
    val amount: BigDecimal,         // 转出数量
    val dsTokenBlockchain: String,  // 转入区块链标识
    val dstTokenAddress: String,    // 转入代币地址
    val slippage: Float            // 滑点
)
