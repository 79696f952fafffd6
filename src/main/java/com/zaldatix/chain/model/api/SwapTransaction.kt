/*
 * Holds one swap order as parsed from JSON, keeps its amounts as exact BigDecimal values, and can
 * be passed between Android components as a Parcelable.
 */
package com.zaldatix.chain.model.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SwapTransaction(
    @SerializedName("orderNo") val orderNo: String = "",
    @SerializedName("fromNetwork") val fromNetwork: String = "",
    @SerializedName("fromCoin") val fromCoin: String = "",
    @SerializedName("fromAmount") val fromAmount: BigDecimal = BigDecimal.ZERO,
    @SerializedName("toNetwork") val toNetwork: String = "",
    @SerializedName("toCoin") val toCoin: String = "",
    @SerializedName("tokenId") val tokenId: String = "",
    @SerializedName("toAmount") val toAmount: BigDecimal = BigDecimal.ZERO,
    @SerializedName("rate") val rate: BigDecimal = BigDecimal.ZERO,
    @SerializedName("slip") val slip: BigDecimal = BigDecimal.ZERO,
    @SerializedName("fee") val fee: BigDecimal = BigDecimal.ZERO,
    @SerializedName("txHash") val txHash: String = "",
    @SerializedName("toAddress") val toAddress: String = "",
    @SerializedName("protocol") val protocol: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("provider") val provider: String = "",
    @SerializedName("transactionTime") val transactionTime: Long = 0L,
    @SerializedName("createTime") val createTime: Long = 0L,
    @SerializedName("scanUrl") val scanUrl: String = "",
    @SerializedName("scanAddressUrl") val scanAddressUrl: String = "",
) : Parcelable
