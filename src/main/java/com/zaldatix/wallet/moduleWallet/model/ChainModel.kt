/*
 * Holds a name and an icon string with a mutable selection flag.
 */
package com.zaldatix.wallet.moduleWallet.model

data class ChainModel(
    var selected: Boolean,
    val name: String,
    val icon: String
)
