/*
 * Fills the TransactionData contract for Solana: chain defaults to SOLANA, memo and id default to
 * empty strings, and the recent blockhash and fee price may stay null.
 */
package com.zaldatix.chain.model

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class SolanaTransactionData(
    override val from: String,
    override val to: String,
    override val amount: String,
    val recentBlockhash: String? = null,
    override val memo: String = "",
    override val id: String = "",
    override val chain: Chain = Chain.SOLANA,
    override val tokenContract: String,
    override val feePrice: BigDecimal? = null,
) : TransactionData
