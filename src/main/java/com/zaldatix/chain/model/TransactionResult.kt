/*
 * Outcome of a submitted transaction, read from JSON through Gson's SerializedName keys and
 * parcelable for passing between Android components; by default success is false and the strings
 * are empty.
 */
package com.zaldatix.chain.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TransactionResult(
    @SerializedName("chain")
    val chain: String = "",
    @SerializedName("errorCode")
    val errorCode: String? = "",
    @SerializedName("errorMessage")
    val errorMessage: String? = "",
    @SerializedName("rawData")
    val rawData: String = "",
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("txHash")
    val txHash: String? = ""
) : Parcelable
