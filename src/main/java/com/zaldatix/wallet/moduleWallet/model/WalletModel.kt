/*
 * A wallet's avatar, name and float balance, defaulting to empty or zero.
 */
package com.zaldatix.wallet.moduleWallet.model

data class WalletModel(
    val avatar: String = "",
    val name: String = "",
    val balance: Float = 0f,
)
