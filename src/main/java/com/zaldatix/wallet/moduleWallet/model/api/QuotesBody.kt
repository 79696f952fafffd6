/*
 * Holds two strings, symbols and convert, serialized by property name; @Keep preserves them.
 */
package com.zaldatix.wallet.moduleWallet.model.api

import androidx.annotation.Keep

@Keep
data class QuotesBody(
    val symbols: String,
    val convert: String,
)
