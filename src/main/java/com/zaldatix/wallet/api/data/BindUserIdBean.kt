/*
 * Request body holding the wallet address, which WalletApplication fills with a public key.
 */
package com.zaldatix.wallet.api.data

data class BindUserIdBean(val address: String)
