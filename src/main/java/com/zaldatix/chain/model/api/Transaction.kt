/*
 * Describes one chain transaction: amount and fee as BigDecimal, plus addresses, hash, block
 * number and time, each bound to a JSON key by Gson's SerializedName. Parcelize generates the
 * Parcelable code from the constructor properties, so an instance can travel in a Bundle or
 * Intent.
 */
package com.zaldatix.chain.model.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor, which Gson uses,
 * so keys missing from the JSON keep these defaults; Keep stops shrinking from removing the class
 * or its members.
 */
@Keep
@Parcelize
data class Transaction(
    @SerializedName("amount")
    val amount: BigDecimal = BigDecimal.ZERO,
    @SerializedName("chain")
    val chain: String = "",
    @SerializedName("chainType")
    val chainType: String = "",
    @SerializedName("contractAddress")
    val contractAddress: String = "",
    @SerializedName("fromAddress")
    val fromAddress: String = "",
    @SerializedName("memo")
    val memo: String? = "",
    @SerializedName("scanUrl")
    val scanUrl: String = "",
    @SerializedName("reason")
    val reason: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("symbol")
    val symbol: String = "",
    @SerializedName("toAddress")
    val toAddress: String = "",
    @SerializedName("token")
    val token: String = "",
    @SerializedName("transactionTime")
    val transactionTime: Long = 0L,
    @SerializedName("txHash")
    val txHash: String = "",
    @SerializedName("txType")
    val txType: String = "",
    @SerializedName("blockNum")
    val blockNum: Long = 0L,
    @SerializedName("fee")
    val fee: BigDecimal = BigDecimal.ZERO,
    @SerializedName("mainSymbol")
    val mainSymbol: String = "",
    @SerializedName("protocol")
    val protocol: String = ""
) : Parcelable
