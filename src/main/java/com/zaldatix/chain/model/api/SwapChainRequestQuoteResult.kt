/*
 * A Parcelable quote result read through Gson; chain, quoteId and raw default to empty, while
 * amountOutMin, path and gasEstimate have no default.
 */
package com.zaldatix.chain.model.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The quoteId property is filled from the JSON key spelled quotId, not quoteId.
 */
@Keep
@Parcelize
data class SwapChainRequestQuoteResult(

    @SerializedName("chain")
    val chain: String = "",

    @SerializedName("quotId")
    val quoteId: String = "",

    @SerializedName("amountOutMin")
    val amountOutMin: String,

    @SerializedName("path")
    val path: List<String>,

    @SerializedName("gasEstimate")
    val gasEstimate: String,

    @SerializedName("raw")
    val raw: String = ""

) : Parcelable
