/*
 * A per-wallet check called with a wallet name and wrapper; it throws MNEMONIC_EXISTS when the
 * mnemonic stored under that name equals the one being added.
 */
package com.zaldatix.chain

import android.content.Context
import com.zaldatix.chain.exception.WalletErrorCode
import com.zaldatix.chain.exception.WalletException
import com.zaldatix.chain.model.WalletWrap

class MnemonicDuplicateCheck(
    private val manager: WalletManager,
    private val context: Context,
    private val mnemonic: String
) : (String, WalletWrap) -> Unit {
    override fun invoke(name: String, wallet: WalletWrap) {
        if (manager.getMnemonic(context, name) == mnemonic) {
            throw WalletException(WalletErrorCode.MNEMONIC_EXISTS)
        }
    }
}
