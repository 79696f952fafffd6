package com.zaldatix.business.setting.model

import com.zaldatix.business.setting.api.model.Notification

/**
 * read defaults to false and is mutable; notify is fixed, but both take part in equality.
 */
data class NotificationModel(
    var read: Boolean = false,
    val notify: Notification,
)
