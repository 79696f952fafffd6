/*
 * Pairs a chain and a net string with a mutable selection flag, initially false.
 */
package com.zaldatix.wallet.moduleWallet.model

import com.zaldatix.chain.model.Chain

data class ChainNetTabVO(
    val chain: Chain,
    val net: String,
    var select: Boolean = false
)
