/*
 * Manages a single WebSocket connection and republishes its incoming messages as decoded
 * notifications. Call init first: it releases any earlier client, builds a new KtorWebSocketClient
 * and starts coroutines on a shared IO scope that collect its messages and connection state. Each
 * message is parsed from JSON into a NotificationModel and emitted on a shared flow that callers
 * read through getReceivedNotificationsFlow. Connect, disconnect and isConnected act on whichever
 * client init installed last, and release tears everything down.
 */
package com.zaldatix.business.setting

import com.zaldatix.business.setting.model.NotificationModel
import com.zaldatix.websocket.KtorWebSocketClient
import kotlin.collections.emptyMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

object NotificationManager {
    private var client: KtorWebSocketClient? = null
    /**
     * With no replay, subscribers see only notifications emitted after they subscribe; up to 100
     * can wait in the buffer for slow collectors before emit suspends.
     */
    private val notificationFlow = MutableSharedFlow<NotificationModel>(
        replay = 0,
        extraBufferCapacity = 100
    )
    private val receivedNotifications = notificationFlow.asSharedFlow()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val json = Json { ignoreUnknownKeys = true }

    private fun processReceivedMessage(message: String) {
        // Input that is not valid JSON for NotificationModel is silently dropped, and unknown keys
        // are ignored. The emit runs in a launched coroutine because this function does not
        // suspend.
        try {
            // Пытаемся распарсить JSON
            val notification = json.decodeFromString<NotificationModel>(message)
            scope.launch {
                notificationFlow.emit(notification)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Does nothing until init has created a client.
     */
    fun disconnect(reason: String = "") {
        client?.disconnect(reason)
    }

    fun connect() {
        client?.connect()
    }

    /**
     * Before init, each call returns a new flow fixed at Disconnected that never tracks a client
     * created later, so collect it only after init.
     */
    fun getConnectionStateFlow() = client?.connectionState
        ?: MutableStateFlow<KtorWebSocketClient.ConnectionState>(
            KtorWebSocketClient.ConnectionState.Disconnected("Not initialized")
        )

    fun getReceivedNotificationsFlow(): SharedFlow<NotificationModel> {
        return receivedNotifications
    }

    private var requestParameters: Map<String, String> = emptyMap()

    private var requestHeaders: Map<String, String> = emptyMap()

    fun init(
        serverUrl: String,
        serverPath: String = "/",
        parameters: Map<String, String> = emptyMap(),
        headers: Map<String, String> = emptyMap(),
        heartbeatIntervalMs: Long = 30000,
        reconnectIntervalMs: Long = 5000,
        maxReconnectAttempts: Int = 5,
        connectTimeoutMs: Long = 10000
    ) {
        requestParameters = parameters
        requestHeaders = headers
        client?.release()

        val newClient = KtorWebSocketClient(
            serverUrl = serverUrl, serverPath = serverPath,
            parameters = parameters, headers = headers,
            heartbeatIntervalMs = heartbeatIntervalMs,
            reconnectIntervalMs = reconnectIntervalMs,
            maxReconnectAttempts = maxReconnectAttempts,
            connectTimeoutMs = connectTimeoutMs
        )

        // Мониторим входящие сообщения
        scope.launch {
            newClient.messageFlow.collect { message ->
                processReceivedMessage(message)
            }
        }

        // Мониторим состояние соединения
        scope.launch {
            newClient.connectionState.collect { _ ->
            }
        }

        client = newClient
    }

    /**
     * Проверяет, установлено ли WebSocket соединение
     */
    fun isConnected() = (client?.connectionState?.value is KtorWebSocketClient.ConnectionState.Connected)

    /**
     * Освобождает все ресурсы
     */
    fun release() {
        client?.release()
        client = null
        // Once the scope is cancelled, coroutines that a later init launches on it never run.
        scope.cancel()
    }
}
