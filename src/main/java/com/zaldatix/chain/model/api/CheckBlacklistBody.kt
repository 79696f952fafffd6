/*
 * Holds a list of address strings; @Keep preserves it through shrinking.
 */
package com.zaldatix.chain.model.api

import androidx.annotation.Keep

@Keep
data class CheckBlacklistBody(
    val addressList: List<String>
)
