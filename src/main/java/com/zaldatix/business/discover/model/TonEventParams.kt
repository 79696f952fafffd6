/*
 * Bridge parameters naming an event type and a callback string, both defaulting to empty and
 * parsed through Gson serialized names.
 */
package com.zaldatix.business.discover.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class TonEventParams(
    @SerializedName("callback")
    val callback: String = "",
    @SerializedName("eventType")
    val eventType: String = ""
): BridgeParams(), Parcelable
