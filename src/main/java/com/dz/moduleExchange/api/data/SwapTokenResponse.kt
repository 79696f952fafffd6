/*
 * Swap result with separate Solana and Tron responses plus the source blockchain.
 */
package com.dz.moduleExchange.api.data

import androidx.annotation.Keep

@Keep
data class SwapTokenResponse(
    val solanaSwapResp: SolanaSwapResp,
    val srcTokenBlockchain: String,
    val tronSwapResp: TronSwapResp
)
