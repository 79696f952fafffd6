package com.zaldatix.business.setting.api.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Extra data of a notification: the page that shows its detail.
 */
@Parcelize
@Keep
@Serializable
data class Payload(
    @SerializedName("scanDetailUrl")
    val scanDetailUrl: String? = "",
) : Parcelable
