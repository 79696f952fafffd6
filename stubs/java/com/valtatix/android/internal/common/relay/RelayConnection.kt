// Stands in for the renamed pairing/sign SDK's relay client (com.valtatix.android.internal.common.relay): one
// OkHttp websocket to the relay server, speaking the RelayDTO JSON-RPC messages. Topics are remembered and
// subscribed again when a lost socket is reopened by the next call.
package com.valtatix.android.internal.common.relay

import com.valtatix.foundation.common.model.SubscriptionId
import com.valtatix.foundation.common.model.Topic
import com.valtatix.foundation.network.model.RelayDTO
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Keeps at most one socket, opened lazily by connect and cleared in lost only when that same
 * socket fails or closes; the next send then opens a new socket and subscribes every remembered
 * topic again. Each subscribe request's id stays in pendingSubscribes until the relay answers: a
 * result stores the subscription id, and an error drops the pending entry. Incoming subscription
 * messages are acknowledged before onMessage receives them. Frames without a numeric id are
 * ignored.
 */
internal class RelayConnection(
    private val relayServerUrl: String,
    /** A message published on a subscribed topic: (topic, message). */
    private val onMessage: (String, String) -> Unit,
    /** Socket opened (true) or lost (false). */
    private val onConnectionState: (Boolean) -> Unit,
    /** Socket failure or an error answer of the relay. */
    private val onError: (Throwable) -> Unit,
) : WebSocketListener() {
    private val json = Json { encodeDefaults = true; ignoreUnknownKeys = true; explicitNulls = false }
    private val client = OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build()
    private var socket: WebSocket? = null

    /** Subscribed topics and their subscription ids ("" until the relay has answered). */
    private val subscriptions = ConcurrentHashMap<String, String>()
    private val pendingSubscribes = ConcurrentHashMap<Long, String>()

    @Synchronized
    fun connect(): WebSocket = socket ?: client.newWebSocket(Request.Builder().url(relayServerUrl).build(), this).also { ws ->
        socket = ws
        subscriptions.keys.forEach { sendSubscribe(ws, it) }
    }

    fun subscribe(topic: String) {
        if (subscriptions.putIfAbsent(topic, "") == null) sendSubscribe(connect(), topic)
    }

    fun unsubscribe(topic: String) {
        val subscriptionId = subscriptions.remove(topic)
        if (!subscriptionId.isNullOrEmpty()) {
            val request = RelayDTO.Unsubscribe.Request(params = RelayDTO.Unsubscribe.Request.Params(Topic(topic), SubscriptionId(subscriptionId)))
            connect().send(json.encodeToString(RelayDTO.Unsubscribe.Request.serializer(), request))
        }
    }

    fun publish(topic: String, message: String, tag: Int, ttlSeconds: Long = DEFAULT_TTL) {
        val request = RelayDTO.Publish.Request(params = RelayDTO.Publish.Request.Params(Topic(topic), message, ttlSeconds, tag))
        connect().send(json.encodeToString(RelayDTO.Publish.Request.serializer(), request))
    }

    private fun sendSubscribe(ws: WebSocket, topic: String) {
        val request = RelayDTO.Subscribe.Request(params = RelayDTO.Subscribe.Request.Params(Topic(topic)))
        pendingSubscribes[request.id] = topic
        ws.send(json.encodeToString(RelayDTO.Subscribe.Request.serializer(), request))
    }

    override fun onOpen(webSocket: WebSocket, response: Response) = onConnectionState(true)

    override fun onMessage(webSocket: WebSocket, text: String) {
        val element = json.parseToJsonElement(text).jsonObject
        val id = element["id"]?.jsonPrimitive?.longOrNull ?: return
        when {
            element["method"]?.jsonPrimitive?.content == RelayDTO.IRN_SUBSCRIPTION -> {
                val request = json.decodeFromJsonElement(RelayDTO.Subscription.Request.serializer(), element)
                val ack = RelayDTO.Subscription.Result.Acknowledgement(id = request.id, result = true)
                webSocket.send(json.encodeToString(RelayDTO.Subscription.Result.Acknowledgement.serializer(), ack))
                val data = request.params.subscriptionData
                onMessage(data.topic.value, data.message)
            }
            element.containsKey("error") -> {
                val error = json.decodeFromJsonElement(RelayDTO.Publish.Result.JsonRpcError.serializer(), element).error
                pendingSubscribes.remove(id)
                onError(IllegalStateException("Relay error ${error.code}: ${error.message}"))
            }
            else -> pendingSubscribes.remove(id)?.let { topic ->
                val ack = json.decodeFromJsonElement(RelayDTO.Subscribe.Result.Acknowledgement.serializer(), element)
                subscriptions.replace(topic, ack.result.id)
            }
        }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = lost(webSocket, t)

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = lost(webSocket, null)

    @Synchronized
    private fun lost(webSocket: WebSocket, cause: Throwable?) {
        if (socket === webSocket) socket = null
        cause?.let(onError)
        onConnectionState(false)
    }

    companion object {
        const val DEFAULT_TTL = 300L
    }
}
