// Stands in for the renamed pairing/sign SDK's wallet models (com.valtatix.walletkit.client.Wallet): the wallet
// side's calls (pair, approve, reject, respond) and the events WalletKit.WalletDelegate receives.
package com.valtatix.walletkit.client

import com.valtatix.android.Core
import java.net.URI

object Wallet {
    sealed class Params {
        /** uri: "wc:{topic}@2?relay-protocol=irn&symKey={hex}". */
        data class Pair(val uri: String) : Params()

        /**
         * Carries only the proposer key and the namespaces. The library's SessionApprove also
         * takes optional properties and a relay protocol, which default to null there.
         */
        data class SessionApprove(
            val proposerPublicKey: String,
            val namespaces: Map<String, Core.Model.Namespace.Session>,
        ) : Params()

        data class SessionReject(val proposerPublicKey: String, val reason: String) : Params()

        data class SessionRequestResponse(val sessionTopic: String, val jsonRpcResponse: Model.JsonRpcResponse) : Params()
    }

    sealed class Model {
        data class Error(val throwable: Throwable) : Model()

        data class SessionProposal(
            val pairingTopic: String,
            val name: String,
            val description: String,
            val url: String,
            val icons: List<URI>,
            val redirect: String?,
            val requiredNamespaces: Map<String, Core.Model.Namespace.Proposal>,
            val optionalNamespaces: Map<String, Core.Model.Namespace.Proposal>,
            val proposerPublicKey: String,
        ) : Model()

        data class SessionAuthenticate(
            val id: Long,
            val pairingTopic: String,
            val participant: Core.Model.AppMetaData,
            val payloadParams: PayloadAuthRequestParams,
            val expiryTimestamp: Long,
        ) : Model()

        data class PayloadAuthRequestParams(
            val chains: List<String>,
            val domain: String,
            val nonce: String,
            val aud: String,
            val iat: String,
            val statement: String?,
        ) : Model()

        /** This relay has no verify server: origin is the peer's declared URL and validation UNKNOWN. */
        data class VerifyContext(val id: Long, val origin: String, val validation: Validation) : Model()

        enum class Validation { VALID, INVALID, UNKNOWN }

        data class SessionRequest(
            val topic: String,
            val chainId: String?,
            val peerMetaData: Core.Model.AppMetaData?,
            val request: JSONRPCRequest,
        ) : Model() {
            /** params is the JSON text of the method's params. */
            data class JSONRPCRequest(val id: Long, val method: String, val params: String)
        }

        /**
         * Flat here. In the library SessionDelete is sealed, with Success carrying topic and
         * reason and Error carrying a throwable.
         */
        data class SessionDelete(val topic: String, val reason: String) : Model()

        data class Session(
            val pairingTopic: String,
            val topic: String,
            val expiry: Long,
            val namespaces: Map<String, Core.Model.Namespace.Session>,
            val metaData: Core.Model.AppMetaData?,
        ) : Model()

        sealed class SettledSessionResponse : Model() {
            data class Result(val session: Session) : SettledSessionResponse()

            data class Error(val errorMessage: String) : SettledSessionResponse()
        }

        sealed class JsonRpcResponse : Model() {
            abstract val id: Long

            /** result is sent as a JSON string. */
            data class JsonRpcResult(override val id: Long, val result: String) : JsonRpcResponse()

            data class JsonRpcError(override val id: Long, val code: Int, val message: String) : JsonRpcResponse()
        }
    }
}
