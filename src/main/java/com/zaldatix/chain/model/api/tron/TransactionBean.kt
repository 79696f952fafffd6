/*
 * Holds a transaction string and its hash, mapped to the JSON keys transaction and txHash.
 */
package com.zaldatix.chain.model.api.tron

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so it can travel in Android bundles and intents.
 */
@Keep
@Parcelize
data class TransactionBean(
    @SerializedName("transaction")
    val transaction: String,
    @SerializedName("txHash")
    val txHash: String = ""
):Parcelable
