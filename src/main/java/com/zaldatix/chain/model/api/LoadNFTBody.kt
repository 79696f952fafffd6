/*
 * Holds only a walletNo string, kept through shrinking by @Keep.
 */
package com.zaldatix.chain.model.api

import androidx.annotation.Keep

@Keep
data class LoadNFTBody(
    val walletNo: String
)
