/*
 * Binds one notification row: the type as title, the content, a formatted timestamp, and a marker
 * that is visible only while the notification is unread.
 */
package com.zaldatix.business.setting.adapter

import android.view.View
import com.zaldatix.business.setting.model.NotificationModel
import com.zaldatix.wallet.moduleSetting.databinding.ItemNotificationBinding
import com.braravel.utils.TimeUtils
import com.elronor.wgadapter.provider.DzSingleItemProvider
import java.util.Date

class NotificationItemProvider : DzSingleItemProvider<ItemNotificationBinding, NotificationModel>() {
    override fun bind(binding: ItemNotificationBinding, data: NotificationModel, position: Int) {
        // INVISIBLE rather than GONE keeps the marker's space, so read and unread rows lay out
        // alike.
        if (data.read) {
            binding.svRead.visibility = View.INVISIBLE
        } else {
            binding.svRead.visibility = View.VISIBLE
        }
        binding.tvTitle.text = data.notify.notifyType
        binding.tvContent.text = data.notify.content
        // A null timestamp falls back to 0, the epoch, instead of failing.
        binding.stvTime.text = TimeUtils.getFullFormatTime(Date(data.notify.timeStamp ?: 0L))
    }
}
