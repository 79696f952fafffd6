/*
 * Pairs walletNo with currency as two strings in one @Keep class.
 */
package com.zaldatix.chain.model.api

import androidx.annotation.Keep

@Keep
data class GetWalletBody(
    val walletNo: String,
    val currency: String,
)
