/*
 * Requires only a chain; the string fields default to empty and the channel to null.
 */
package com.zaldatix.wallet.moduleWallet.model

import com.zaldatix.chain.model.Chain

data class BuyCryptoVO(
    val chain: Chain,
    val cryptoCode: String = "",
    val address: String? = "",
    val channelCurrencyCode: String = "",
    val buyChannel: BuyChannel? = null
)
