/*
 * Describes one swappable token: its contract address, decimal count, icon, network, protocol,
 * name and symbol.
 */
package com.dz.moduleExchange.api.data

import androidx.annotation.Keep

@Keep
data class SupportSwapResponse(
    val contractAddress: String,
    val decimals: Long,
    val iconUrl: String,
    val network: String,
    val protocol: String,
    val tokenName: String,
    val tokenSymbol: String
)
