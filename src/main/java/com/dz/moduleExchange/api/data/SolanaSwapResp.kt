/*
 * Holds a single rawParameter string; no ExchangeApi endpoint returns this type.
 */
package com.dz.moduleExchange.api.data

import androidx.annotation.Keep

@Keep
data class SolanaSwapResp(
    val rawParameter: String,
)
