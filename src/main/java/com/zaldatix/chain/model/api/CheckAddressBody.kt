/*
 * Holds an address with its chain code; @Keep stops shrinking from renaming fields.
 */
package com.zaldatix.chain.model.api

import androidx.annotation.Keep

@Keep
data class CheckAddressBody(
    val address: String,
    val chain: String
)
