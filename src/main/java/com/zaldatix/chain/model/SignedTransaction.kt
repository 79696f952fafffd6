/*
 * Carries a signed transaction's raw data and id for its chain, with an optional untyped extra
 * value.
 */
package com.zaldatix.chain.model

data class SignedTransaction(val chain: Chain, val rawData: String, val txId: String, val any: Any? = null)
