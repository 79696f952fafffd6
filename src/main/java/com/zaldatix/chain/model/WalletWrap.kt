/*
 * Bundles a wallet's name, optional private key, HD wallet, chain, backup and import flags, and
 * creation time into one record.
 */
package com.zaldatix.chain.model

import androidx.annotation.Keep
import wallet.core.jni.HDWallet
import wallet.core.jni.PrivateKey

/**
 * walletNo is the only var, so it can be set after the record is built.
 */
@Keep
data class WalletWrap(
    var walletNo: String = "",
    val name: String,
    val privateKey: PrivateKey? = null,
    val chain: Chain? = null,
    val wallet: HDWallet? = null,
    val isBackedUp: Boolean = false,
    val isImport: Boolean = false,
    val createTime: Long = 0
)
