/*
 * Describes a currency by code, name and integer flag icon, plus a mutable selection flag.
 */
package com.zaldatix.wallet.moduleWallet.model

data class CurrencyItem(
    val code: String,
    val name: String,
    val flagIcon: Int,
    var isSelected: Boolean = false
)
