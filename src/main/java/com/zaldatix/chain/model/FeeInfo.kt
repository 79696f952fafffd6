/*
 * Holds one chain's fee as text, mapped from JSON by Gson; only the symbol may be null.
 */
package com.zaldatix.chain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class  FeeInfo(
    @SerializedName("chain")
    val chain: String,

    @SerializedName("symbol")
    val symbol: String?,

    @SerializedName("fee")
    val fee: String,
)
