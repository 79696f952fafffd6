/*
 * Chain and token pair sent alone to supportSwap, or as a list to swapToken.
 */
package com.dz.moduleExchange.api.data

import androidx.annotation.Keep

@Keep
data class SupportSwapBody(
    val chainType: String,
    val token: String,
)
