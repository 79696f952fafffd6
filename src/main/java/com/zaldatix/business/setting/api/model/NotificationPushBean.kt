/*
 * Wraps a single Notification under the notify key, parcelable so it can travel between
 * components.
 */
package com.zaldatix.business.setting.api.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class NotificationPushBean(
    @SerializedName("notify")
    val notify: Notification,
) : Parcelable
