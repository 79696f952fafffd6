/*
 * Groups word entries under a sequence number; the word list can be reassigned.
 */
package com.zaldatix.wallet.moduleWallet.model

data class MnemonicCheckGroupModel(
    val seq: Int,
    var words: List<MnemonicCheckChildModel>
)
