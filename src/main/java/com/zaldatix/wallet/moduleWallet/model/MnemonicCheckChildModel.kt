/*
 * Holds one word and a mutable checked flag that can be toggled in place.
 */
package com.zaldatix.wallet.moduleWallet.model

data class MnemonicCheckChildModel(
    val text: String,
    var checked: Boolean,
)
