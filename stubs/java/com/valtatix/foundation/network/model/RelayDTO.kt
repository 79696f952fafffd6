// Stands in for the renamed pairing/sign SDK's relay JSON-RPC messages (com.valtatix.foundation.network.model.RelayDTO):
// the shapes the tree's generated RelayDTO_*JsonAdapter classes read and write (Moshi finds them by name through
// @JsonClass), and which this stand-in's RelayConnection sends with kotlinx.serialization. Client to relay:
// irn_subscribe, irn_publish, irn_unsubscribe; relay to client: irn_subscription, acknowledged with result true.
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonClass
import com.valtatix.foundation.common.model.SubscriptionId
import com.valtatix.foundation.common.model.Topic
import com.valtatix.foundation.util.generateId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only BatchSubscribe's results appear here, with no irn_batchSubscribe request, whereas the SDK's
 * relay messages also define that request.
 */
sealed class RelayDTO {

    @JsonClass(generateAdapter = true)
    @Serializable
    data class Error(val code: Long, val message: String)

    sealed class Publish : RelayDTO() {
        @JsonClass(generateAdapter = true)
        @Serializable
        data class Request(
            val id: Long = generateId(),
            val jsonrpc: String = "2.0",
            val method: String = IRN_PUBLISH,
            val params: Params,
        ) : Publish() {
            /** ttl in seconds: how long the relay keeps the message for subscribers that come later. */
            @Serializable
            data class Params(val topic: Topic, val message: String, val ttl: Long, val tag: Int)
        }

        sealed class Result : Publish() {
            @JsonClass(generateAdapter = true)
            @Serializable
            data class Acknowledgement(val id: Long, val jsonrpc: String = "2.0", val result: Boolean) : Result()

            @JsonClass(generateAdapter = true)
            @Serializable
            data class JsonRpcError(val jsonrpc: String = "2.0", val error: Error, val id: Long) : Result()
        }
    }

    sealed class Subscribe : RelayDTO() {
        @Serializable
        data class Request(
            val id: Long = generateId(),
            val jsonrpc: String = "2.0",
            val method: String = IRN_SUBSCRIBE,
            val params: Params,
        ) : Subscribe() {
            @Serializable
            data class Params(val topic: Topic)
        }

        sealed class Result : Subscribe() {
            @Serializable
            data class Acknowledgement(val id: Long, val jsonrpc: String = "2.0", val result: SubscriptionId) : Result()

            @JsonClass(generateAdapter = true)
            @Serializable
            data class JsonRpcError(val jsonrpc: String = "2.0", val error: Error, val id: Long) : Result()
        }
    }

    sealed class BatchSubscribe : RelayDTO() {
        sealed class Result : BatchSubscribe() {
            @JsonClass(generateAdapter = true)
            @Serializable
            data class Acknowledgement(val id: Long, val jsonrpc: String = "2.0", val result: List<String>) : Result()

            @JsonClass(generateAdapter = true)
            @Serializable
            data class JsonRpcError(val jsonrpc: String = "2.0", val error: Error, val id: Long) : Result()
        }
    }

    sealed class Subscription : RelayDTO() {
        @JsonClass(generateAdapter = true)
        @Serializable
        data class Request(
            val id: Long = generateId(),
            val jsonrpc: String = "2.0",
            val method: String = IRN_SUBSCRIPTION,
            val params: Params,
        ) : Subscription() {
            @JsonClass(generateAdapter = true)
            @Serializable
            data class Params(
                @SerialName("id") val subscriptionId: SubscriptionId,
                @SerialName("data") val subscriptionData: SubscriptionData,
            ) {
                /** publishedAt in milliseconds since the epoch; attestation is absent on this relay. */
                @JsonClass(generateAdapter = true)
                @Serializable
                data class SubscriptionData(
                    val topic: Topic,
                    val message: String,
                    val publishedAt: Long,
                    val tag: Int,
                    val attestation: String? = null,
                )
            }
        }

        sealed class Result : Subscription() {
            @JsonClass(generateAdapter = true)
            @Serializable
            data class Acknowledgement(val id: Long, val jsonrpc: String = "2.0", val result: Boolean) : Result()

            @JsonClass(generateAdapter = true)
            @Serializable
            data class JsonRpcError(val jsonrpc: String = "2.0", val error: Error, val id: Long) : Result()
        }
    }

    sealed class Unsubscribe : RelayDTO() {
        @JsonClass(generateAdapter = true)
        @Serializable
        data class Request(
            val id: Long = generateId(),
            val jsonrpc: String = "2.0",
            val method: String = IRN_UNSUBSCRIBE,
            val params: Params,
        ) : Unsubscribe() {
            @JsonClass(generateAdapter = true)
            @Serializable
            data class Params(val topic: Topic, @SerialName("id") val subscriptionId: SubscriptionId)
        }

        sealed class Result : Unsubscribe() {
            @JsonClass(generateAdapter = true)
            @Serializable
            data class Acknowledgement(val id: Long, val jsonrpc: String = "2.0", val result: Boolean) : Result()

            @JsonClass(generateAdapter = true)
            @Serializable
            data class JsonRpcError(val jsonrpc: String = "2.0", val error: Error, val id: Long) : Result()
        }
    }

    companion object {
        const val IRN_PUBLISH = "irn_publish"
        const val IRN_SUBSCRIBE = "irn_subscribe"
        const val IRN_SUBSCRIPTION = "irn_subscription"
        const val IRN_UNSUBSCRIBE = "irn_unsubscribe"
    }
}
