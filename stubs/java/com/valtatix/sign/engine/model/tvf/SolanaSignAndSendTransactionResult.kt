// Stands in for the renamed pairing/sign SDK's SolanaSignAndSendTransactionResult (com.valtatix.sign.engine.model.tvf):
// the signature a wallet returns for solana_signAndSendTransaction, as its generated adapter reads and writes it.
package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SolanaSignAndSendTransactionResult(val signature: String)
