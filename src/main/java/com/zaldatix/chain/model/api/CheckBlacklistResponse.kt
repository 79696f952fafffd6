/*
 * Pairs a single address-list string with a boolean result, kept through shrinking.
 */
package com.zaldatix.chain.model.api

import androidx.annotation.Keep

@Keep
data class CheckBlacklistResponse(
    val addressList: String,
    val result: Boolean
)
