package com.zaldatix.chain.model.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 交易记录
 */
@Keep
@Parcelize
data class SwapTransactionHistoryBean(
    /**
     * 交易列表
     */
    @SerializedName("transactions")
    val transactions: List<SwapTransaction> = emptyList(),

    /**
     * 是否还有
     */
    @SerializedName("hasRemain")
    val hasRemain: Boolean = false,
) : Parcelable
