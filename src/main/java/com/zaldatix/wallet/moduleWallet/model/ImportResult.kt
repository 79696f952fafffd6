/*
 * Every field, the error message included, is nullable and defaults to null, so callers set only
 * the fields they have.
 */
package com.zaldatix.wallet.moduleWallet.model

data class ImportResult(
    val chain: String? = null,
    val address: String? = null,
    val errorMsg: String? = null,
    val walletName: String? = null,
    val mnemonic: String? = null
)
