/*
 * Serves as every configuration lambda of the Ktor WebSocket client, choosing its work by kind and
 * reading its values from the shared client.
 */
package com.zaldatix.websocket

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.cio.CIOEngineConfig
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.HttpRequestBuilder

/**
 * 客户端配置回调，[kind] 决定执行哪一个：
 * 0 连接请求，1 HttpClient，2 WebSockets，其它为 CIO 引擎
 */
class KtorClientConfigurator(val client: KtorWebSocketClient, val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // An argument of the wrong type for the kind fails with a ClassCastException.
        when (kind) {
            0 -> return `KtorWebSocketClient$connect$1`.configConnectRequest(client, o as HttpRequestBuilder)
            1 -> {
                val config = o as HttpClientConfig<CIOEngineConfig>
                // Kind 1 nests two more instances, kind 2 for the WebSockets plugin and kind 3 for
                // the CIO engine, so one class covers all the blocks.
                config.install(WebSockets, KtorClientConfigurator(client, 2) as WebSockets.Config.() -> Unit)
                config.engine(KtorClientConfigurator(client, 3) as CIOEngineConfig.() -> Unit)
                return Unit
            }
            2 -> {
                val config = o as WebSockets.Config
                config.pingInterval = client.pingInterval
                return Unit
            }
            else -> {
                val config = o as CIOEngineConfig
                config.requestTimeout = client.requestTimeout
                return Unit
            }
        }
    }
}
