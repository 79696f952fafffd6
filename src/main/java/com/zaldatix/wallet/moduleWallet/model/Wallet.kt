/*
 * Holds one token row for a wallet list, which an adapter can show through IMultipleBean and pass
 * between Android components as a Parcelable. Equality and hashing use only name, symbol, icon and
 * contract. A change to balance, price or priceChange therefore leaves two rows equal.
 */
package com.zaldatix.wallet.moduleWallet.model

import androidx.annotation.Keep
import android.os.Parcelable
import com.zaldatix.chain.CurrencyUtils
import com.elronor.wgadapter.bean.IMultipleBean
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Wallet(
    val name: String,
    val symbol: String = CurrencyUtils.CurrencyWarp.getSymbol(CurrencyUtils.currency),
    val icon: String,
    val contract: String,
    val decimals: Int,
    val balance: BigDecimal,
    var price: BigDecimal,
    var priceChange: BigDecimal
): IMultipleBean, Parcelable {
    /**
     * Every Wallet returns the same view type, the hash of its class object, so all rows share one
     * layout.
     */
    override fun viewType(): Int {
        return Wallet::class.java.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes makes null or any other type unequal.
        if (other?.javaClass != Wallet::class.java) return false
        other as Wallet
        return (name == other.name
                && symbol == other.symbol
                && icon == other.icon
                && contract == other.contract)
    }

    override fun hashCode(): Int {
        // Hashes the same four fields as equals, so equal wallets hash alike; only name is scaled
        // by 31.
        var first = name.hashCode() * 31;
        first += symbol.hashCode()
        first += icon.hashCode()
        first += contract.hashCode()
        return first
    }

    override fun toString(): String {
        return "Wallet(name=$name, " +
                "symbol=$symbol, " +
                "icon=$icon, " +
                "contract=$contract, " +
                "decimals=$decimals, " +
                "balance=$balance, " +
                "price=$price, " +
                "priceChange=$priceChange)"
    }


}
