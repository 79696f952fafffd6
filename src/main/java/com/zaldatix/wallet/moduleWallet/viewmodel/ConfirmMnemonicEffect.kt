/*
 * Carries the one-shot result of building the mnemonic check groups to the observer.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import com.zaldatix.wallet.moduleWallet.model.MnemonicCheckGroupModel

sealed class ConfirmMnemonicEffect {
    data class ReplyMixMnemonicGroupResult(val result: List<MnemonicCheckGroupModel>) :
        ConfirmMnemonicEffect()
}
