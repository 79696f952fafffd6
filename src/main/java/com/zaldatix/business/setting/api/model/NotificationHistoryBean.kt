/*
 * Gson-mapped response of the history query endpoint: the notifications list plus an unread count,
 * lastId and a hasRemain flag, all parcelable.
 */
package com.zaldatix.business.setting.api.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class NotificationHistoryBean(
    @SerializedName("hasRemain")
    val hasRemain: Boolean? = false,
    @SerializedName("lastId")
    val lastId: Long? = 0,
    @SerializedName("unreadCount")
    val unreadCount: Int? = 0,
    @SerializedName("notifies")
    val notifies: List<Notification> = listOf(),
) : Parcelable
