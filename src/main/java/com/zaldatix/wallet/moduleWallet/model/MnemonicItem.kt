/*
 * Pairs a word with a correctness flag that starts false and can be set later.
 */
package com.zaldatix.wallet.moduleWallet.model

data class MnemonicItem(
    val word: String,
    var isCorrect: Boolean = false
)
