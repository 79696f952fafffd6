/*
 * Fields serialize under their own names, and @Keep stops shrinking from renaming them.
 */
package com.zaldatix.wallet.moduleWallet.model.api

import androidx.annotation.Keep

@Keep
data class KlineBody(
    val symbol: String,
    val convertCoin: String,
    val intervals: String,
)
