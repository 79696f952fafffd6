// Stands in for the renamed pairing/sign SDK's Sign models (com.valtatix.sign.client.Sign): the DApp side's
// calls (connect, authenticate, request) and the disconnect both sides use, and what SignClient.DappDelegate
// receives.
package com.valtatix.sign.client

import com.valtatix.android.Core

object Sign {
    sealed class Params {
        data class Connect(
            val namespaces: Map<String, Core.Model.Namespace.Proposal>,
            val optionalNamespaces: Map<String, Core.Model.Namespace.Proposal>? = null,
        ) : Params()

        /** Sign-in request: uri is the audience the wallet is asked to sign in to. */
        data class Authenticate(
            val chains: List<String>,
            val domain: String,
            val nonce: String,
            val uri: String,
            val statement: String? = null,
        ) : Params()

        /** params is the JSON text of the method's params. */
        data class Request(val sessionTopic: String, val method: String, val params: String, val chainId: String) : Params()

        data class Disconnect(val sessionTopic: String) : Params()
    }

    sealed class Model {
        data class Error(val throwable: Throwable) : Model()

        data class SentRequest(
            val requestId: Long,
            val sessionTopic: String,
            val method: String,
            val params: String,
            val chainId: String,
        ) : Model()

        data class ApprovedSession(
            val topic: String,
            val metaData: Core.Model.AppMetaData,
            val namespaces: Map<String, Core.Model.Namespace.Session>,
            val accounts: List<String>,
        ) : Model()

        data class RejectedSession(val topic: String, val reason: String) : Model()

        data class SessionRequestResponse(
            val topic: String,
            val chainId: String,
            val method: String,
            val result: JsonRpcResponse,
        ) : Model()

        sealed class JsonRpcResponse : Model() {
            abstract val id: Long

            data class JsonRpcResult(override val id: Long, val result: String) : JsonRpcResponse()

            data class JsonRpcError(override val id: Long, val code: Int, val message: String) : JsonRpcResponse()
        }

        data class DeletedSession(val topic: String, val reason: String) : Model()
    }
}
