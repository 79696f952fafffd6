package com.zaldatix.business.setting.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One page of the notification history: those older than lastId (0 for the newest page).
 */
@Keep
data class QueryNotificationBody(
    @SerializedName("lastId")
    val lastId: Long = 0,
)
