/*
 * Keeps one OkHttp websocket to a fixed url and republishes its text frames and connection state
 * as flows. connect opens a socket and stores it; the listener's callbacks compare their socket
 * with the stored one, so events from a socket already replaced or closed by disconnect are
 * ignored. Each loss of the current socket goes through lost, which schedules a delayed connect on
 * the IO scope while the attempt count, reset by each successful open, is under the limit. All
 * state changes hold the client's monitor.
 */
package com.zaldatix.websocket

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * A websocket to serverUrl + serverPath, with parameters as query and headers on the handshake.
 * Text frames arrive on [messageFlow]; a lost connection is retried every reconnectIntervalMs,
 * at most maxReconnectAttempts times in a row, unless it was closed by [disconnect].
 */
class KtorWebSocketClient(
    private val serverUrl: String,
    private val serverPath: String = "/",
    private val parameters: Map<String, String> = emptyMap(),
    private val headers: Map<String, String> = emptyMap(),
    heartbeatIntervalMs: Long = 30000,
    private val reconnectIntervalMs: Long = 5000,
    private val maxReconnectAttempts: Int = 5,
    connectTimeoutMs: Long = 10000
) {

    sealed class ConnectionState {
        object Connecting : ConnectionState()
        object Connected : ConnectionState()
        data class Disconnected(val reason: String) : ConnectionState()
    }

    // 心跳由 OkHttp 的 ping 帧完成
    private val client = OkHttpClient.Builder()
        .pingInterval(heartbeatIntervalMs, TimeUnit.MILLISECONDS)
        .connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS)
        .build()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * No replay: a frame arriving with no collector is lost, and with a slow collector tryEmit
     * drops frames once 100 are buffered.
     */
    private val messages = MutableSharedFlow<String>(extraBufferCapacity = 100)
    val messageFlow: SharedFlow<String> = messages.asSharedFlow()

    private val state = MutableStateFlow<ConnectionState>(ConnectionState.Disconnected("Not connected"))
    val connectionState: StateFlow<ConnectionState> = state.asStateFlow()

    private var socket: WebSocket? = null
    /**
     * Reconnects scheduled since the last successful open.
     */
    private var attempts = 0
    private var closedByUser = false

    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(this@KtorWebSocketClient) {
                // Same lock as the synchronized connect, disconnect and lost.
                if (socket != webSocket) return
                attempts = 0
                state.value = ConnectionState.Connected
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            messages.tryEmit(text)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            lost(webSocket, reason)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            lost(webSocket, t.message ?: t.javaClass.simpleName)
        }
    }

    @Synchronized
    private fun lost(webSocket: WebSocket, reason: String) {
        // A socket already replaced or cleared by disconnect is ignored, so the close that
        // disconnect itself starts schedules no reconnect.
        if (socket != webSocket) return
        socket = null
        state.value = ConnectionState.Disconnected(reason)
        // With the defaults, five losses in a row without an open schedule five retries 5 s apart;
        // the sixth loss leaves the state Disconnected.
        if (!closedByUser && attempts < maxReconnectAttempts) {
            attempts++
            scope.launch {
                delay(reconnectIntervalMs)
                // connect returns at once if a socket was opened during the delay, so a manual
                // connect in that window is not doubled.
                if (!closedByUser) connect()
            }
        }
    }

    /**
     * Does nothing while a connection is open or being opened.
     */
    @Synchronized
    fun connect() {
        if (socket != null) return
        closedByUser = false
        state.value = ConnectionState.Connecting
        val url = Request.Builder().url(serverUrl.trimEnd('/') + "/" + serverPath.trimStart('/')).build().url
            .newBuilder().apply { parameters.forEach { (k, v) -> addQueryParameter(k, v) } }.build()
        val request = Request.Builder().url(url).apply { headers.forEach { (k, v) -> header(k, v) } }.build()
        socket = client.newWebSocket(request, listener)
    }

    @Synchronized
    fun disconnect(reason: String) {
        closedByUser = true
        socket?.close(1000, reason)
        // Cleared before onClosed arrives, so that callback no longer matches socket.
        socket = null
        state.value = ConnectionState.Disconnected(reason)
    }

    /**
     * Closes the connection and stops the client; it cannot connect again.
     */
    fun release() {
        // The dispatcher's threads are shut down too, so later calls on this OkHttpClient are
        // rejected.
        disconnect("Released")
        scope.cancel()
        client.dispatcher.executorService.shutdown()
    }
}
