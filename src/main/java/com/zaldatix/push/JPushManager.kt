package com.zaldatix.push

import android.content.Context
import com.blankj.utilcode.util.DeviceUtils
import com.zaldatix.business.setting.NotificationManager
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import network.ServerRedirect

/**
 * 推送管理：保存注册ID与消息监听，把推送通道送来的消息交给监听者。
 * The device is registered under its device id, the device-no the backend knows it by. Messages
 * come from the backend's notification websocket through [NotificationManager], when the server
 * setting names one ([ServerRedirect.pushUrl]); without it no push channel is connected.
 */
class JPushManager private constructor() {

    private val listeners = CopyOnWriteArraySet<MessageListener>()

    private var registrationId = ""

    private var pushUrl: String? = null

    private var forwarding: Job? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private fun start(context: Context) {
        val appContext = context.applicationContext
        registrationId = DeviceUtils.getUniqueDeviceId()
        val url = ServerRedirect.pushUrl() ?: return
        pushUrl = url
        NotificationManager.init(
            serverUrl = url, serverPath = "/notification",
            parameters = mapOf("device-no" to registrationId)
        )
        NotificationManager.connect()
        if (forwarding == null) forwarding = scope.launch {
            NotificationManager.getReceivedNotificationsFlow().collect { notification ->
                listeners.forEach { it.onNotifyMessageArrived(appContext, notification.notify.content) }
            }
        }
    }

    /**
     * Empty until [init] has registered the device.
     */
    fun getRegistrationID(context: Context): String = registrationId

    fun addMessageListener(listener: MessageListener) {
        listeners.add(listener)
    }

    fun removeMessageListener(listener: MessageListener) {
        listeners.remove(listener)
    }

    companion object {
        private val instance = JPushManager()

        @JvmStatic
        fun getInstance(): JPushManager = instance

        /**
         * Only the first call registers; later ones keep the existing channel unless the server
         * setting now names another push server.
         */
        @JvmStatic
        fun init(context: Context) {
            if (instance.registrationId.isEmpty() || instance.pushUrl != ServerRedirect.pushUrl()) instance.start(context)
        }
    }
}
