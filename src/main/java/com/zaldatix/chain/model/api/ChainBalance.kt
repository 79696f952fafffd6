package com.zaldatix.chain.model.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * 区块链的余额信息（每个用户密钥对中一个区块链的余额信息）
 */
@Keep
@Parcelize
data class ChainBalance(
    @SerializedName("address")
    val address: String = "", // 账户地址
    @SerializedName("balance")
    val balance: BigDecimal = BigDecimal.ZERO, // 原生代币余额
    @SerializedName("benchPrice")
    val benchPrice: BigDecimal = BigDecimal.ZERO, // 单位币价
    @SerializedName("chain")
    val chain: String = "", // 区块链代号
    @SerializedName("currentPrice")
    val currentPrice: BigDecimal = BigDecimal.ZERO, // 此账户余额变现总价值
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("tokenBalance")
    val tokenBalance: List<TokenBalanceBean> = emptyList() // 单个代币余额信息
) : Parcelable
