/*
 * Holds a chain string with a mutable selection flag that starts false.
 */
package com.zaldatix.wallet.moduleWallet.model

data class ChainTabVO(
    val chain: String,
    var select: Boolean = false
)
