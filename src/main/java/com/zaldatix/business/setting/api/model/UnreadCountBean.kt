package com.zaldatix.business.setting.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * How many notifications are not read yet. Gson can leave it null when the key is absent.
 */
@Keep
data class UnreadCountBean(
    @SerializedName("unreadCount")
    val unreadCount: Int? = 0,
)
