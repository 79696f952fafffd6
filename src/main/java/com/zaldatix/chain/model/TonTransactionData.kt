/*
 * Carries one TON transfer as an immutable TransactionData value; chain defaults to TON, memo and
 * id to empty, and fee price to null.
 */
package com.zaldatix.chain.model

import androidx.annotation.Keep

import java.math.BigDecimal

@Keep
data class TonTransactionData(
    override val from: String,
    override val to: String,
    override val amount: String,
    override val memo: String = "",
    override val id: String = "",
    override val chain: Chain = Chain.TON,
    override val tokenContract: String,
    override val feePrice: BigDecimal? = null,
) : TransactionData
