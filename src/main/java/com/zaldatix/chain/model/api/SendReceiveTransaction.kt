/*
 * Holds one transfer record from JSON: Gson fills each field from the key named in its
 * @SerializedName, and Parcelize lets the object pass between Android components inside a Bundle
 * or Intent.
 */
package com.zaldatix.chain.model.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * so a key missing from the JSON keeps its default (empty string, 0, or BigDecimal.ZERO); amount
 * and fee use BigDecimal so decimal values are stored exactly.
 */
@Keep
@Parcelize
data class SendReceiveTransaction(
    @SerializedName("txHash") val txHash: String = "",
    @SerializedName("txType") val txType: String = "",
    @SerializedName("fromAddress") val fromAddress: String = "",
    @SerializedName("toAddress") val toAddress: String = "",
    @SerializedName("amount") val amount: BigDecimal = BigDecimal.ZERO,
    @SerializedName("chain") val chain: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("transactionTime") val transactionTime: Long = 0L,
    @SerializedName("blockNum") val blockNum: Long = 0L,
    @SerializedName("fee") val fee: BigDecimal = BigDecimal.ZERO,
    @SerializedName("mainSymbol") val mainSymbol: String = "",
    @SerializedName("protocol") val protocol: String = "",
    @SerializedName("contractAddress") val contractAddress: String = "",
    @SerializedName("symbol") val symbol: String = "",
    @SerializedName("tokenId") val tokenId: String = "",
    @SerializedName("scanUrl") val scanUrl: String = "",
    @SerializedName("scanAddressUrl") val scanAddressUrl: String = ""

): Parcelable
