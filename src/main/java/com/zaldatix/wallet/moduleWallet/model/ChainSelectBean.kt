/*
 * Carries a nullable name and icon string, neither with a default value.
 */
package com.zaldatix.wallet.moduleWallet.model

data class ChainSelectBean(val name: String?, val icon: String?)
