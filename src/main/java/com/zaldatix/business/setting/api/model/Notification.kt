/*
 * Notification model readable by Gson and kotlinx.serialization and passable as a Parcelable.
 */
package com.zaldatix.business.setting.api.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys timestamp and read differ from the property names, so both serializers need
 * explicit names there; the other keys match the property names.
 */
@Parcelize
@Keep
@Serializable
data class Notification(
    @SerializedName("notifyType")
    val notifyType: String? = "",
    @SerializedName("content")
    val content: String? = "",
    @SerializedName("timestamp")
    @SerialName("timestamp")
    val timeStamp: Long? = 0,
    @SerializedName("payload")
    val payload: Payload?,
    @SerializedName("notifyId")
    val notifyId: Long? = 0,
    @SerializedName("read")
    @SerialName("read")
    val isRead: Boolean? = false,
) : Parcelable
