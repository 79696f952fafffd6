/*
 * Pairs a type URL string with a nested Value object, both mapped from the matching JSON keys and
 * parcelable.
 */
package com.zaldatix.chain.model.api.tron

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Parameter(
    @SerializedName("type_url") val typeUrl: String = "",
    @SerializedName("value") val value: Value = Value()
) : Parcelable
