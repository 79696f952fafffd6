// Stands in for the renamed pairing/sign SDK's session payloads (com.valtatix.sign.common.model.vo.clientsync.session.payload):
// the parts of the wc_* JSON-RPC messages that SignParams carry, and the JSON-RPC answers to them.
package com.valtatix.sign.common.model.vo.clientsync.session.payload

import com.valtatix.android.Core
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class RelayProtocolOptions(val protocol: String = "irn")

/** A side of a pairing or session: its X25519 public key (hex) and app metadata. */
@Serializable
data class SessionParticipant(val publicKey: String, val metadata: Core.Model.AppMetaData)

@Serializable
data class SessionEventVO(val name: String, val data: JsonElement)

@Serializable
data class SessionRequestVO(val method: String, val params: JsonElement)

/** Sign-in request of wc_sessionAuthenticate; aud is the URI the DApp asks to be signed in to. */
@Serializable
data class PayloadParams(
    val chains: List<String>,
    val domain: String,
    val nonce: String,
    val aud: String,
    val iat: String,
    val statement: String? = null,
)

/** Answer to the proposal: where the session lives and the responder's key for the session key. */
@Serializable
data class ProposalApproval(val relay: RelayProtocolOptions, val responderPublicKey: String)

@Serializable
data class JsonRpcResult(val id: Long, val jsonrpc: String = "2.0", val result: JsonElement)

@Serializable
data class JsonRpcError(val id: Long, val jsonrpc: String = "2.0", val error: Error) {
    @Serializable
    data class Error(val code: Int, val message: String)
}
