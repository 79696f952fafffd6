/*
 * Maps a transaction's JSON keys to Kotlin properties and can be parcelled between Android
 * components.
 */
package com.zaldatix.chain.model.api.tron

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ContractTransaction(
    @SerializedName("raw_data") val rawData: ContractRawData = ContractRawData(),
    @SerializedName("raw_data_hex") val rawDataHex: String = "",
    @SerializedName("txID") val txID: String = "",
    @SerializedName("visible") val visible: Boolean = false,
    @SerializedName("signature") val signature: String,
) : Parcelable
