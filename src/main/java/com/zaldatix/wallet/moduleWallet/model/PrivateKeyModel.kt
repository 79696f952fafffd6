/*
 * Holds four read-only strings (icon, chain, address and key); nothing here checks their contents.
 */
package com.zaldatix.wallet.moduleWallet.model

data class PrivateKeyModel(
    val icon: String,
    val chain: String,
    val address: String,
    val key: String,
)
