/*
 * Holds the fields a Tron swap response returns, kept intact by the Keep annotation under code
 * shrinking.
 */
package com.dz.moduleExchange.api.data

import androidx.annotation.Keep

@Keep
data class TronSwapResp(
    val approvalAddress: String,
    val arguments: String,
    val method: String,
    val rawParameter: String,
    val toTokenAddress: String,
    val toAddress: String,
)
