/*
 * Loads notification history page by page using a cursor id, wraps each entry with its read flag
 * and posts the list to observers. It also marks one notification, or all of them, as read and
 * reports each outcome through a one-shot event. Callers control paging through the public
 * currentPage: at 1 the cursor restarts from zero, otherwise the lastId kept from the previous
 * response is sent.
 */
package com.zaldatix.business.setting.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaldatix.business.setting.api.NotificationApi
import com.zaldatix.business.setting.api.model.QueryNotificationBody
import com.zaldatix.business.setting.api.model.ReadNotificationBody
import com.zaldatix.business.setting.model.NotificationModel
import com.braravel.base.BaseViewModel
import com.braravel.livedatabus.livedata.SingleLiveEvent
import kotlinx.coroutines.launch

class NotificationViewModel : BaseViewModel() {

    val notifications = MutableLiveData<List<NotificationModel>>()
    /**
     * Cursor returned by the server. It changes only when more pages remain, so after the last
     * page it keeps its earlier value.
     */
    private var lastId = 0L
    var hasNextPage = false
    val allReadAction = SingleLiveEvent<Boolean>()
    val readEvent = SingleLiveEvent<Long>()
    val allReadEvent = SingleLiveEvent<Boolean>()


    /**
     * No function shown here changes it; callers set it before fetching.
     */
    var currentPage = 1

    fun getNotificationHistory() {
        viewModelScope.launch {

            try {
                // The !! turns a null response into an exception, which the catch below reports as
                // an empty list.
                val bean = NotificationApi.service.getNotificationHistory(
                    QueryNotificationBody(
                        // The first page starts again from the newest notification.
                        lastId = if (currentPage == 1) 0 else lastId,
                    )
                )!!

                hasNextPage = bean.hasRemain ?: false

                // Example: hasRemain true with lastId 57 stores 57, so a later call with
                // currentPage 2 sends 57.
                if (hasNextPage) {
                    lastId = bean.lastId ?: 0
                }


                val list = bean.notifies.map {
                    NotificationModel(it.isRead ?: false, it)

                }


                notifications.postValue(list)
            } catch (e: Throwable) {
                // A failure posts an empty list, the same as a page with no entries.
                notifications.postValue(emptyList())

            }
        }
    }


    fun readNotification(notifyId: Long) {
        viewModelScope.launch {
            runCatching {
                NotificationApi.service.readNotification(
                    ReadNotificationBody(
                        notifyId
                    )
                )
            }.onSuccess {
                readEvent.postValue(notifyId)
            }.onFailure {
                // Sends -1 on failure, so observers compare the value with the id they asked for.
                readEvent.postValue(-1)
            }
        }
    }

    /**
     * Passing a null id in the body is the request for marking every notification read.
     */
    fun readNotification() {
        viewModelScope.launch {
            runCatching {
                NotificationApi.service.readNotification(
                    ReadNotificationBody(null)
                )
            }.onSuccess {
                allReadEvent.postValue(true)
            }.onFailure {
                allReadEvent.postValue(false)

            }
        }
    }
}
