/*
 * Bridge parameters holding only a name, parsed by Gson and passed as a Parcelable; the name
 * defaults to an empty string.
 */
package com.zaldatix.business.discover.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class ReConnectParams(
    @SerializedName("name")
    val name: String = ""
): BridgeParams(), Parcelable
