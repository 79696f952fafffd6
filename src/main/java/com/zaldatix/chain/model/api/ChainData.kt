package com.zaldatix.chain.model.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 用户密钥对中一个区块链的地址信息
 */
@Keep
@Parcelize
data class ChainData(
    @SerializedName("address")
    val address: String = "", // 账户地址
    @SerializedName("chain")
    val chain: String = "" // 区块链简称代号
) : Parcelable
