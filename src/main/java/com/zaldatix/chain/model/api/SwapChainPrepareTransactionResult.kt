/*
 * A Parcelable result that pairs a chain type with a transaction string, both empty by default.
 */
package com.zaldatix.chain.model.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from renaming fields that Gson and Parcelize rely on.
 */
@Keep
@Parcelize
data class SwapChainPrepareTransactionResult(

    @SerializedName("chainType")
    val chainType: String = "",

    @SerializedName("transaction")
    val transaction: String = ""
) : Parcelable
