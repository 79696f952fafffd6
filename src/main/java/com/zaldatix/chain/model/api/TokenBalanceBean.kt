package com.zaldatix.chain.model.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Token余额
 */
@Keep
@Parcelize
data class TokenBalanceBean(
    /**
     * 主键
     */
    @SerializedName("tokenId")
    val tokenId: String = "",

    /**
     * 数量
     */
    @SerializedName("amount")
    var amount: BigDecimal = BigDecimal.ZERO,

    /**
     * 基准价格
     */
    @SerializedName("benchPrice")
    val benchPrice: BigDecimal = BigDecimal.ZERO,

    /**
     * 当前价格
     */
    @SerializedName("currentPrice")
    val currentPrice: BigDecimal = BigDecimal.ZERO,

    /**
     * token symbol
     */
    @SerializedName("symbol")
    val symbol: String = "",


    /**
     * 合约地址
     */
    @SerializedName("contractAddress")
    val contractAddress: String = "",


    /**
     * Token 图标
     */
    @SerializedName("tokenIcon")
    val tokenIcon: String = "",


    /**
     * 基准兑换率
     */
    @SerializedName("benchRate")
    val benchRate: BigDecimal = BigDecimal.ZERO,

    /**
     * 当前兑换率
     */
    @SerializedName("currentRate")
    val currentRate: BigDecimal = BigDecimal.ZERO

) : Parcelable
