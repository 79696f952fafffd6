/*
 * Declares the notification endpoints as Retrofit suspend POST calls against the shared base URL:
 * query history, get the unread count, and mark notifications read.
 */
package com.zaldatix.business.setting.api

import com.zaldatix.business.setting.api.model.NotificationHistoryBean
import com.zaldatix.business.setting.api.model.QueryNotificationBody
import com.zaldatix.business.setting.api.model.ReadNotificationBody
import com.zaldatix.business.setting.api.model.UnreadCountBean
import com.braravel.http.HttpConstants
import com.braravel.http.RetrofitClient
import retrofit2.http.Body
import retrofit2.http.POST

interface NotificationApi {
    /**
     * Return types are nullable, so callers must handle a null response.
     */
    @POST("notification/query")
    suspend fun getNotificationHistory(
        @Body queryNotificationBody: QueryNotificationBody,
    ): NotificationHistoryBean?

    @POST("notification/getUnread")
    suspend fun getUnreadCount(): UnreadCountBean?

    @POST("notification")
    suspend fun readNotification(
        @Body read: ReadNotificationBody?,
    ): Unit?

    companion object {
        // Created once on first access, so every caller shares one Retrofit proxy for this
        // interface.
        val service: NotificationApi by lazy {
            RetrofitClient.createBaseRetrofit(HttpConstants.BASE_URL).create(NotificationApi::class.java)
        }
    }
}
