/*
 * A per-wallet check that rejects a private key already held by an existing wallet by throwing
 * PRIVATE_KEY_EXISTS; it compares the key as a string against the existing wallet's key.
 */
package com.zaldatix.chain

import com.zaldatix.chain.adapter.ChainAdapterFactory
import com.zaldatix.chain.exception.WalletErrorCode
import com.zaldatix.chain.exception.WalletException
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.WalletWrap
import org.web3j.utils.Numeric

class PrivateKeyDuplicateCheck(
    private val chain: Chain,
    private val privateKey: String,
) : (String, WalletWrap) -> Unit {

    override fun invoke(name: String, wallet: WalletWrap) {
        var prvKey: String? = null
        val adapter = ChainAdapterFactory.getAdapter(chain)
        // A full wallet object yields its key through the chain's adapter; otherwise only a raw
        // key on the same chain is compared, and a wrapper without one is skipped.
        if (wallet.wallet != null) {
            prvKey = adapter.getPrivateKey(wallet.wallet!!)
        } else {
            if (chain != wallet.chain || wallet.privateKey == null) {
                return
            }

            prvKey = Numeric.toHexString(wallet.privateKey!!.data())
        }

        // Keys that contain one another count as the same key
        if (prvKey != privateKey) {
            // For example, the stored "0xabc" from toHexString contains an incoming "abc", so the
            // check still throws.
            if (!privateKey.contains(prvKey!!) && !prvKey.contains(privateKey)) {
                return
            }
        }

        throw WalletException(WalletErrorCode.PRIVATE_KEY_EXISTS)
    }
}
