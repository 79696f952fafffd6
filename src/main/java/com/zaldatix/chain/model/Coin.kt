/*
 * Holds one token's display and market data as a parcelable item for a multi-type list adapter.
 * Identity rests on tokenId alone: equals and hashCode ignore every other field, so two coins with
 * the same tokenId but different balances or prices are equal and replace each other in sets and
 * map keys.
 */
package com.zaldatix.chain.model

import android.os.Parcelable
import com.elronor.wgadapter.bean.IMultipleBean
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class Coin(
    val name: String,
    val hot: Boolean = false,
    var icon: String = "",
    var contract: String = "",
    val address: String = "",
    val protocol: String = "",
    var symbol: String = "",
    var decimals: Int = 0,
    val tokenId: String = "",
    val tokenType: String = "",
    var balance: BigDecimal = BigDecimal.ZERO,
    var price: BigDecimal = BigDecimal.ZERO,
    var benchPrice: BigDecimal = BigDecimal.ZERO,
    var priceChange: BigDecimal = BigDecimal.ZERO,
    var ratChange: BigDecimal = BigDecimal.ZERO,
    var currentRate: BigDecimal = BigDecimal.ZERO,
    var benchRate: BigDecimal = BigDecimal.ZERO
): IMultipleBean, Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != Coin::class.java) return false
        other as Coin
        return tokenId == other.tokenId
    }

    override fun hashCode(): Int {
        return tokenId.hashCode()
    }

    /**
     * Only the exact, case-sensitive tokenType "NATIVE" counts; "native" does not.
     */
    val isNativeToken: Boolean get() {
        return tokenType == "NATIVE"
    }

    override fun viewType(): Int {
        // Every Coin item shares one view type, taken from the class object's hash code.
        return Coin::class.java.hashCode()
    }
}
