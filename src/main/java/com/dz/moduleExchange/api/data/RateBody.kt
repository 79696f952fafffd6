/*
 * Request body for fetchExchangeRate, naming the symbol and the coin to convert into.
 */
package com.dz.moduleExchange.api.data

import androidx.annotation.Keep

@Keep
data class RateBody(
    val convertCoin: String,
    val symbol: String,
)
