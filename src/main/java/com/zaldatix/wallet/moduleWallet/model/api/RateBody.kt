/*
 * Pairs a symbol with convertCoin; JSON keys follow the property names.
 */
package com.zaldatix.wallet.moduleWallet.model.api

import androidx.annotation.Keep

@Keep
data class RateBody(
	val convertCoin: String,
	val symbol: String
)
