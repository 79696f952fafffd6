// Stands in for the renamed pairing/sign SDK's session JSON-RPC requests (com.valtatix.sign.common.model.vo.clientsync.session):
// the wc_* messages two peers publish, sealed, on a pairing or session topic, in the shapes the tree's generated
// SignRpc_*JsonAdapter classes read and write; SessionPropose has no adapter in the tree and is sent the same way.
package com.valtatix.sign.common.model.vo.clientsync.session

import com.squareup.moshi.JsonClass
import com.valtatix.foundation.util.generateId
import com.valtatix.sign.common.model.vo.clientsync.session.params.SignParams
import kotlinx.serialization.Serializable

/**
 * Each message defaults its id to generateId(), its jsonrpc to "2.0" and its method to the
 * matching WC_* constant, so callers supply only params. Every subclass carries both Moshi and
 * kotlinx.serialization annotations, except SessionPropose, which has only the kotlinx one.
 */
sealed class SignRpc {
    abstract val id: Long
    abstract val method: String

    @Serializable
    data class SessionPropose(
        override val id: Long = generateId(),
        val jsonrpc: String = "2.0",
        override val method: String = WC_SESSION_PROPOSE,
        val params: SignParams.SessionProposeParams,
    ) : SignRpc()

    @JsonClass(generateAdapter = true)
    @Serializable
    data class SessionSettle(
        override val id: Long = generateId(),
        val jsonrpc: String = "2.0",
        override val method: String = WC_SESSION_SETTLE,
        val params: SignParams.SessionSettleParams,
    ) : SignRpc()

    @JsonClass(generateAdapter = true)
    @Serializable
    data class SessionRequest(
        override val id: Long = generateId(),
        val jsonrpc: String = "2.0",
        override val method: String = WC_SESSION_REQUEST,
        val params: SignParams.SessionRequestParams,
    ) : SignRpc()

    @JsonClass(generateAdapter = true)
    @Serializable
    data class SessionUpdate(
        override val id: Long = generateId(),
        val jsonrpc: String = "2.0",
        override val method: String = WC_SESSION_UPDATE,
        val params: SignParams.UpdateNamespacesParams,
    ) : SignRpc()

    @JsonClass(generateAdapter = true)
    @Serializable
    data class SessionDelete(
        override val id: Long = generateId(),
        val jsonrpc: String = "2.0",
        override val method: String = WC_SESSION_DELETE,
        val params: SignParams.DeleteParams,
    ) : SignRpc()

    @JsonClass(generateAdapter = true)
    @Serializable
    data class SessionAuthenticate(
        override val id: Long = generateId(),
        val jsonrpc: String = "2.0",
        override val method: String = WC_SESSION_AUTHENTICATE,
        val params: SignParams.SessionAuthenticateParams,
    ) : SignRpc()

    companion object {
        const val WC_SESSION_PROPOSE = "wc_sessionPropose"
        const val WC_SESSION_SETTLE = "wc_sessionSettle"
        const val WC_SESSION_REQUEST = "wc_sessionRequest"
        const val WC_SESSION_UPDATE = "wc_sessionUpdate"
        const val WC_SESSION_DELETE = "wc_sessionDelete"
        const val WC_SESSION_AUTHENTICATE = "wc_sessionAuthenticate"
    }
}
