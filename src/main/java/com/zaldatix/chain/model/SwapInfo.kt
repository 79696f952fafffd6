package com.zaldatix.chain.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One hop of a RoutePlan: the pool used and what goes in and out of it. Amounts arrive as text.
 */
@Keep
@Parcelize
data class SwapInfo(
    @SerializedName("ammKey")
    val ammKey: String? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("inputMint")
    val inputMint: String? = null,
    @SerializedName("outputMint")
    val outputMint: String? = null,
    @SerializedName("inAmount")
    val inAmount: String? = null,
    @SerializedName("outAmount")
    val outAmount: String? = null,
) : Parcelable
