/*
 * Wallet record that Gson fills, listing its chains with a wallet number, a name and two integer
 * fields; it is Parcelable for passing between components.
 */
package com.zaldatix.chain.model.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * If the JSON omits these keys, walletType defaults to 1 and signBack to 0.
 */
@Keep
@Parcelize
data class WalletBean(
    @SerializedName("chains") val chains: List<ChainData> = listOf(),
    @SerializedName("walletNo") val walletNo: String = "",
    @SerializedName("walletName") val walletName: String = "",
    @SerializedName("walletType") val walletType: Int = 1,
    @SerializedName("signBack") val signBack: Int = 0
) : Parcelable {
}
