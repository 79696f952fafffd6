package com.zaldatix.business.setting.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Marks one notification read; a null notifyId marks all of them read.
 */
@Keep
data class ReadNotificationBody(
    @SerializedName("notifyId")
    val notifyId: Long?,
)
