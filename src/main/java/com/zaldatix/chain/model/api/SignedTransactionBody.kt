/*
 * Carries nine string fields for a signed transaction request; toTokenAddress, method and
 * arguments may be null.
 */
package com.zaldatix.chain.model.api

import androidx.annotation.Keep

@Keep
data class SignedTransactionBody(
    val toAddress: String,

    val token: String,

    val amount: String,

    val chainType: String,

    val walletNo: String,

    val sendType: String,

    val toTokenAddress: String?,

    val method: String?,

    val arguments: String?
)
