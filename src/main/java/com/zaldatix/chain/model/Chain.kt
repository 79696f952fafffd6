/*
 * Maps each supported chain to its wallet-core coin type, icon resource and two names, and
 * resolves chains from a coin type or a name string. Name lookups go through isSame, which
 * compares case-insensitively against both chain and simpleName, so fromValue and getChainIcon
 * accept either form. Address validity is checked remotely through WalletApi using simpleName,
 * while addresses are derived locally from a private key. getChainIcon prefers a bundled drawable
 * and otherwise falls back to a cached chain's icon URL.
 */
package com.zaldatix.chain.model

import CommonRes.R
import androidx.annotation.DrawableRes
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.api.CheckAddressBody
import com.zaldatix.chain.model.api.CheckAddressResult
import com.zaldatix.chain.network.WalletApi
import com.braravel.utils.logD
import org.web3j.utils.Numeric
import wallet.core.jni.CoinType
import wallet.core.jni.PrivateKey

enum class Chain(val coinType: CoinType, @DrawableRes val drawableRes: Int, val mainNet : String, val chain : String, val simpleName: String){
    TRON(CoinType.TRON, R.drawable.tron, "tron:mainnet", "TRON", "TRON"),
    TON(CoinType.TON, R.drawable.ton, "ton:mainnet", "TON", "TON"),
    SOLANA(CoinType.SOLANA, R.drawable.solana, "https://api.devnet.solana.com", "Solana","SOL");

    val nativeContractAddress: String get() {
        return when (this) {
            TRON -> "0x0000000000000000000000000000000000000000"
            TON -> "0x0000000000000000000000000000000000000000"
            SOLANA -> "So11111111111111111111111111111111111111111"
        }
    }

    /**
     * Suspends on a network call; the server judges validity, keyed by simpleName, so SOLANA is
     * sent as SOL.
     */
    open suspend fun isValidAddress(address: String): CheckAddressResult {
        return WalletApi.service.checkAddress(CheckAddressBody(address, simpleName))
    }

    fun getAddress(privateKey: PrivateKey):String{
        return coinType.deriveAddress(privateKey)
    }

    /**
     * Numeric.hexStringToByteArray accepts hex with or without a 0x prefix; the bytes then become
     * a PrivateKey and follow the same derivation as the overload above.
     */
    fun getAddress(privateKey: String):String{
        val privateKeyObj =  PrivateKey(Numeric.hexStringToByteArray(privateKey))
        return coinType.deriveAddress(privateKeyObj)
    }


    /**
     * For SOLANA, both "solana" and "SOL" match, because case is ignored on either name.
     */
    fun isSame(value: String): Boolean {
        logD("isSame() called with: value = $value")
        logD("isSame: chain = $chain, simpleName = $simpleName")
        return chain.equals(value, ignoreCase = true) || simpleName.equals(value, ignoreCase = true)
    }

    companion object{
        /**
         * Returns null for any coin type other than the three listed.
         */
        fun fromCoinType(coinType: CoinType): Chain?{
            return Chain.entries.firstOrNull {
                it.coinType == coinType
            }
        }

        fun fromValue(value: String): Chain? {
            logD("fromValue() called with: value = $value")
            return Chain.entries.firstOrNull { it.isSame(value) }
        }

        /**
         * Returns IntValue with a drawable id for a built-in chain, StringValue with a URL for a
         * cached one, or null when the cache has no entry or its iconUrl is null.
         */
        fun getChainIcon(value: String): ResultValue?{
            val chain = Chain.entries.firstOrNull { it.isSame(value) }
            if (chain != null) {
                return ResultValue.IntValue(chain.drawableRes)
            }
            // Fall back to the icon URL of a chain known only from the cache
            val chainBean = WalletManager.getInstance().getChainFromCache(value)
            if (chainBean != null) {
                val iconUrl = chainBean.iconUrl
                if (iconUrl != null) {
                    return ResultValue.StringValue(iconUrl)
                }
            }
            return null
        }
    }
}
