/*
 * Wallet balance response that Gson fills, holding per-chain balances and two prices as
 * BigDecimal, which keeps exact decimal values.
 */
package com.zaldatix.chain.model.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Unlike the other fields, name is a var with no SerializedName, so Gson matches it by field name
 * and callers may reassign it.
 */
@Keep
@Parcelize
data class WalletBalance(
    @SerializedName("addresses") val addresses: List<ChainBalance> = listOf(),
    @SerializedName("benchPrice") val benchPrice: BigDecimal = BigDecimal(0),
    @SerializedName("currentPrice") val currentPrice: BigDecimal = BigDecimal(0),
    var name: String = ""
) : Parcelable {
}
