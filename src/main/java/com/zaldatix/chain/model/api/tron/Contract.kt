/*
 * Holds a contract's Parameter and type string, which Gson maps from JSON keys, and the parcelize
 * plugin generates its Parcelable code.
 */
package com.zaldatix.chain.model.api.tron

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Contract(
    @SerializedName("parameter")
    val parameter: Parameter = Parameter(),
    @SerializedName("type")
    val type: String = ""
) : Parcelable
