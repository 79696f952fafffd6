package com.zaldatix.chain.model.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * 购买交易记录数据模型
 */
@Keep
@Parcelize
data class BuyTransaction(
    @SerializedName("orderNo")
    val orderNo: String = "",
    @SerializedName("network")
    val network: String = "",
    @SerializedName("symbol")
    val symbol: String = "",
    @SerializedName("tokenId")
    val tokenId: String = "",
    @SerializedName("coinNum")
    val coinNum: BigDecimal = BigDecimal.ZERO,
    @SerializedName("rate")
    val rate: BigDecimal = BigDecimal.ZERO,
    @SerializedName("amount")
    val amount: BigDecimal = BigDecimal.ZERO,
    @SerializedName("currency")
    val currency: String = "",
    @SerializedName("protocol")
    val protocol: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("provider")
    val provider: String = "",
    @SerializedName("txHash")
    val txHash: String = "",
    @SerializedName("transactionTime")
    val transactionTime: Long = 0L,
    @SerializedName("createTime")
    val createTime: Long = 0L,
    @SerializedName("scanUrl")
    val scanUrl: String = "",
    @SerializedName("scanAddressUrl")
    val scanAddressUrl: String = ""
) : Parcelable
