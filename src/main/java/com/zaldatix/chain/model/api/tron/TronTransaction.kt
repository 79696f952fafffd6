/*
 * Models a signed TRON transaction in its JSON shape, mapping Gson's snake_case keys to Kotlin
 * properties, and is Parcelable for passing between Android components.
 */
package com.zaldatix.chain.model.api.tron

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field except signature has a default, so signature must always be supplied.
 */
@Keep
@Parcelize
data class TronTransaction(
    @SerializedName("raw_data")
    val rawData: RawData = RawData(),
    @SerializedName("raw_data_hex")
    val rawDataHex: String = "",
    @SerializedName("txID")
    val txID: String = "",
    @SerializedName("visible")
    val visible: Boolean = false,
    @SerializedName("signature")
    val signature: List<String>
):Parcelable
