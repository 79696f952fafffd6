/*
 * Pairs a Notification with a mutable read flag that defaults to unread; it is serializable
 * through kotlinx.serialization.
 */
package com.zaldatix.business.setting.model

import com.zaldatix.business.setting.api.model.Notification
import kotlinx.serialization.Serializable

@Serializable
data class NotificationModel(
    var read: Boolean = false,
    val notify: Notification,
)
