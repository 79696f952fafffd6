/*
 * Quote for a requested swap, giving the expected and minimum output, rate, gas estimate,
 * slippage, the address to approve, and the swap service offering it.
 */
package com.dz.moduleExchange.api.data

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class SwapTokenQuoteResponse(
    val amountOutMin: BigDecimal,      // 最小获得金额
    val currency: String,              // 代币名称
    val destinationTokenAmount: BigDecimal,  // 预计获得金额
    val rate: BigDecimal,              // 兑换比例
    val gasEstimate: BigDecimal,       // 预计gas
    val quoteId: String,               // 报价id
    val raw: String,
    val slippage: BigDecimal,          // 滑点
    val approvalAddress: String,       // 授权地址
    val swapService: String,           // 交易渠道
    val swapServiceIcon: String,       // 交易渠道图标
    val swapServiceUrl: String        // 交易渠道主页
)
