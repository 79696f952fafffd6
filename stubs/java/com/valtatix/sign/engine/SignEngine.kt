// Stands in for the renamed pairing/sign SDK's engine (com.valtatix.sign.engine): one client of the relay, for
// a wallet (pair, approve, reject, respond), a DApp (connect, authenticate, request), or both; CoreClient holds
// the app's, a test's DApp side makes its own. Protocol, on the relay's topics:
// - DApp: a pairing topic and symKey, shown as "wc:{topic}@2?relay-protocol=irn&symKey={hex}"; it publishes
//   wc_sessionPropose (its X25519 public key) there.
// - Wallet: pairs with the URI, gets the proposal; approving answers on the pairing topic with its own public
//   key, both sides derive the session key (Crypto), subscribe the session topic, and the wallet sends
//   wc_sessionSettle there; the DApp's answer to it settles the session. Rejecting answers with error 5000.
// - wc_sessionRequest / its answer and wc_sessionDelete go over the session topic.
// Every message is the JSON of a SignRpc or JsonRpcResult/JsonRpcError, sealed with the topic's key (Crypto).
package com.valtatix.sign.engine

import com.valtatix.android.Core
import com.valtatix.android.CoreClient
import com.valtatix.android.internal.common.crypto.Crypto
import com.valtatix.android.internal.common.relay.RelayConnection
import com.valtatix.foundation.util.bytesToHex
import com.valtatix.foundation.util.hexToBytes
import com.valtatix.sign.client.Sign
import com.valtatix.sign.client.SignClient
import com.valtatix.sign.common.model.vo.clientsync.session.SignRpc
import com.valtatix.sign.common.model.vo.clientsync.session.params.SignParams
import com.valtatix.sign.common.model.vo.clientsync.session.payload.JsonRpcError
import com.valtatix.sign.common.model.vo.clientsync.session.payload.JsonRpcResult
import com.valtatix.sign.common.model.vo.clientsync.session.payload.PayloadParams
import com.valtatix.sign.common.model.vo.clientsync.session.payload.ProposalApproval
import com.valtatix.sign.common.model.vo.clientsync.session.payload.RelayProtocolOptions
import com.valtatix.sign.common.model.vo.clientsync.session.payload.SessionParticipant
import com.valtatix.sign.common.model.vo.clientsync.session.payload.SessionRequestVO
import com.valtatix.walletkit.client.Wallet
import com.valtatix.walletkit.client.WalletKit
import java.net.URI
import java.net.URLDecoder
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

class SignEngine(relayServerUrl: String, private val metaData: Core.Model.AppMetaData) {
    @Volatile var walletDelegate: WalletKit.WalletDelegate? = null
    @Volatile var dappDelegate: SignClient.DappDelegate? = null
    @Volatile var coreDelegate: CoreClient.CoreDelegate? = null

    private val json = Json { encodeDefaults = true; ignoreUnknownKeys = true; explicitNulls = false }
    private val relay = RelayConnection(
        relayServerUrl,
        onMessage = ::onRelayMessage,
        onConnectionState = { coreDelegate?.onConnectionStateChange(Core.Model.ConnectionState(it)) },
        onError = { coreDelegate?.onError(Core.Model.Error(it)) },
    )

    private data class Session(
        val key: ByteArray,
        val pairingTopic: String,
        val peer: Core.Model.AppMetaData?,
        val namespaces: Map<String, Core.Model.Namespace.Session>,
        val expiry: Long,
    )

    private class ReceivedProposal(val pairingTopic: String, val requestId: Long, val params: SignParams.SessionProposeParams)
    private class SentProposal(val pairingTopic: String, val keyPair: Crypto.KeyPair)
    private class PendingRequest(val method: String, val chainId: String)

    /**
     * Pairing keys and sessions (next map) are held only in these in-memory maps, so they are gone
     * when the engine is; the SDK keeps pairings and sessions in persistent storage.
     */
    private val pairingKeys = ConcurrentHashMap<String, ByteArray>()
    private val sessions = ConcurrentHashMap<String, Session>()
    private val receivedProposals = ConcurrentHashMap<String, ReceivedProposal>()
    private val sentProposals = ConcurrentHashMap<Long, SentProposal>()
    private val pendingSettles = ConcurrentHashMap<Long, String>()
    private val pendingRequests = ConcurrentHashMap<Long, PendingRequest>()

    /** "req:id" / "res:id" of messages sent or handled: the relay replays held messages after a reconnect. */
    private val handled: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Opens the relay socket (the first call that needs it does so too). */
    fun start() {
        relay.connect()
    }

    // ---- wallet side ----

    fun pair(params: Wallet.Params.Pair, onSuccess: (Wallet.Params.Pair) -> Unit, onError: (Wallet.Model.Error) -> Unit) =
        runCatching {
            val (topic, symKey) = parsePairingUri(params.uri)
            pairingKeys[topic] = symKey
            relay.subscribe(topic)
        }.fold({ onSuccess(params) }, { onError(Wallet.Model.Error(it)) })

    fun approveSession(
        params: Wallet.Params.SessionApprove,
        onSuccess: (Wallet.Params.SessionApprove) -> Unit,
        onError: (Wallet.Model.Error) -> Unit,
    ) = runCatching {
        val proposal = receivedProposals[params.proposerPublicKey] ?: error("No session proposal from ${params.proposerPublicKey}")
        val missing = proposal.params.requiredNamespaces.keys - params.namespaces.keys
        // Only the keys of the required namespaces are compared; the SDK also validates the
        // chains, methods, events and accounts of the approved namespaces against the proposal.
        require(missing.isEmpty()) { "Required namespaces not approved: $missing" }
        receivedProposals.remove(params.proposerPublicKey)
        val keyPair = Crypto.generateKeyPair()
        val sessionKey = Crypto.deriveSessionKey(keyPair.privateKey, params.proposerPublicKey.hexToBytes())
        val sessionTopic = Crypto.sha256Hex(sessionKey)
        val expiry = Instant.now().epochSecond + SESSION_TTL
        sessions[sessionTopic] = Session(sessionKey, proposal.pairingTopic, proposal.params.proposer.metadata, params.namespaces, expiry)
        relay.subscribe(sessionTopic)
        val approval = ProposalApproval(RelayProtocolOptions(), keyPair.publicKey.bytesToHex())
        respond(proposal.pairingTopic, pairingKeys.getValue(proposal.pairingTopic), proposal.requestId, json.encodeToJsonElement(approval))
        val participant = SessionParticipant(keyPair.publicKey.bytesToHex(), metaData)
        val settle = SignRpc.SessionSettle(params = SignParams.SessionSettleParams(RelayProtocolOptions(), participant, params.namespaces, expiry))
        pendingSettles[settle.id] = sessionTopic
        send(sessionTopic, sessionKey, settle.id, json.encodeToString(SignRpc.SessionSettle.serializer(), settle))
    }.fold({ onSuccess(params) }, { onError(Wallet.Model.Error(it)) })

    fun rejectSession(
        params: Wallet.Params.SessionReject,
        onSuccess: (Wallet.Params.SessionReject) -> Unit,
        onError: (Wallet.Model.Error) -> Unit,
    ) = runCatching {
        val proposal = receivedProposals.remove(params.proposerPublicKey) ?: error("No session proposal from ${params.proposerPublicKey}")
        respondError(proposal.pairingTopic, pairingKeys.getValue(proposal.pairingTopic), proposal.requestId, USER_REJECTED, params.reason)
    }.fold({ onSuccess(params) }, { onError(Wallet.Model.Error(it)) })

    fun respondSessionRequest(
        params: Wallet.Params.SessionRequestResponse,
        onSuccess: (Wallet.Params.SessionRequestResponse) -> Unit,
        onError: (Wallet.Model.Error) -> Unit,
    ) = runCatching {
        val session = sessions[params.sessionTopic] ?: error("No session ${params.sessionTopic}")
        when (val response = params.jsonRpcResponse) {
            is Wallet.Model.JsonRpcResponse.JsonRpcResult ->
                respond(params.sessionTopic, session.key, response.id, JsonPrimitive(response.result))
            is Wallet.Model.JsonRpcResponse.JsonRpcError ->
                respondError(params.sessionTopic, session.key, response.id, response.code, response.message)
        }
    }.fold({ onSuccess(params) }, { onError(Wallet.Model.Error(it)) })

    // ---- DApp side ----

    /** onSuccess gets the pairing URI to hand to the wallet. */
    fun connect(params: Sign.Params.Connect, onSuccess: (String) -> Unit, onError: (Sign.Model.Error) -> Unit) =
        runCatching {
            val (topic, symKey) = newPairing()
            val keyPair = Crypto.generateKeyPair()
            val propose = SignRpc.SessionPropose(
                params = SignParams.SessionProposeParams(
                    relays = listOf(RelayProtocolOptions()),
                    requiredNamespaces = params.namespaces,
                    optionalNamespaces = params.optionalNamespaces,
                    proposer = SessionParticipant(keyPair.publicKey.bytesToHex(), metaData),
                    expiryTimestamp = Instant.now().epochSecond + PROPOSAL_TTL,
                )
            )
            sentProposals[propose.id] = SentProposal(topic, keyPair)
            send(topic, symKey, propose.id, json.encodeToString(SignRpc.SessionPropose.serializer(), propose))
            pairingUri(topic, symKey)
        }.fold(onSuccess, { onError(Sign.Model.Error(it)) })

    /** onSuccess gets the pairing URI; the wallet receives the request through WalletDelegate.onSessionAuthenticate. */
    fun authenticate(params: Sign.Params.Authenticate, onSuccess: (String) -> Unit, onError: (Sign.Model.Error) -> Unit) =
        runCatching {
            val (topic, symKey) = newPairing()
            val keyPair = Crypto.generateKeyPair()
            val payload = PayloadParams(params.chains, params.domain, params.nonce, params.uri, Instant.now().toString(), params.statement)
            val rpc = SignRpc.SessionAuthenticate(
                params = SignParams.SessionAuthenticateParams(
                    SessionParticipant(keyPair.publicKey.bytesToHex(), metaData), payload, Instant.now().epochSecond + PROPOSAL_TTL
                )
            )
            // No entry is recorded under rpc.id, so onResponse matches nothing when the wallet
            // answers and the answer reaches no delegate, unlike the SDK, whose DApp delegate gets
            // a session-authenticate response.
            send(topic, symKey, rpc.id, json.encodeToString(SignRpc.SessionAuthenticate.serializer(), rpc))
            pairingUri(topic, symKey)
        }.fold(onSuccess, { onError(Sign.Model.Error(it)) })

    fun request(params: Sign.Params.Request, onSuccess: (Sign.Model.SentRequest) -> Unit, onError: (Sign.Model.Error) -> Unit) =
        runCatching {
            val session = sessions[params.sessionTopic] ?: error("No session ${params.sessionTopic}")
            val request = SessionRequestVO(params.method, json.parseToJsonElement(params.params))
            val rpc = SignRpc.SessionRequest(params = SignParams.SessionRequestParams(request, params.chainId))
            pendingRequests[rpc.id] = PendingRequest(params.method, params.chainId)
            send(params.sessionTopic, session.key, rpc.id, json.encodeToString(SignRpc.SessionRequest.serializer(), rpc))
            Sign.Model.SentRequest(rpc.id, params.sessionTopic, params.method, params.params, params.chainId)
        }.fold(onSuccess, { onError(Sign.Model.Error(it)) })

    // ---- both sides ----

    fun disconnect(params: Sign.Params.Disconnect, onSuccess: (Sign.Params.Disconnect) -> Unit, onError: (Sign.Model.Error) -> Unit) =
        runCatching {
            val session = sessions.remove(params.sessionTopic) ?: error("No session ${params.sessionTopic}")
            val delete = SignRpc.SessionDelete(params = SignParams.DeleteParams(message = "User disconnected."))
            send(params.sessionTopic, session.key, delete.id, json.encodeToString(SignRpc.SessionDelete.serializer(), delete))
            relay.unsubscribe(params.sessionTopic)
        }.fold({ onSuccess(params) }, { onError(Sign.Model.Error(it)) })

    // ---- incoming ----

    private fun onRelayMessage(topic: String, message: String) {
        val key = pairingKeys[topic] ?: sessions[topic]?.key ?: return
        runCatching {
            val element = json.parseToJsonElement(Crypto.decrypt(key, message)).jsonObject
            val id = element.getValue("id").jsonPrimitive.long
            val method = element["method"]?.jsonPrimitive?.content
            if (!handled.add((if (method == null) "res:" else "req:") + id)) return
            // Only these five methods are handled; a wc_sessionUpdate, or any other method the
            // peer sends, is answered with METHOD_NOT_FOUND, whereas the SDK applies session
            // updates.
            when (method) {
                null -> onResponse(topic, id, element)
                SignRpc.WC_SESSION_PROPOSE -> onProposal(topic, json.decodeFromJsonElement(SignRpc.SessionPropose.serializer(), element))
                SignRpc.WC_SESSION_AUTHENTICATE -> onAuthenticate(topic, json.decodeFromJsonElement(SignRpc.SessionAuthenticate.serializer(), element))
                SignRpc.WC_SESSION_SETTLE -> onSettle(topic, json.decodeFromJsonElement(SignRpc.SessionSettle.serializer(), element))
                SignRpc.WC_SESSION_REQUEST -> onRequest(topic, json.decodeFromJsonElement(SignRpc.SessionRequest.serializer(), element))
                SignRpc.WC_SESSION_DELETE -> onDelete(topic, json.decodeFromJsonElement(SignRpc.SessionDelete.serializer(), element))
                else -> respondError(topic, key, id, METHOD_NOT_FOUND, "Unsupported method $method")
            }
        }.onFailure { error ->
            walletDelegate?.onError(Wallet.Model.Error(error))
            dappDelegate?.onError(Sign.Model.Error(error))
        }
    }

    private fun onProposal(pairingTopic: String, rpc: SignRpc.SessionPropose) {
        val params = rpc.params
        val peer = params.proposer.metadata
        receivedProposals[params.proposer.publicKey] = ReceivedProposal(pairingTopic, rpc.id, params)
        val proposal = Wallet.Model.SessionProposal(
            pairingTopic, peer.name, peer.description, peer.url, peer.icons.map(URI::create), peer.redirect,
            params.requiredNamespaces, params.optionalNamespaces.orEmpty(), params.proposer.publicKey,
        )
        // The validation is always UNKNOWN here; the SDK resolves it by checking the proposer's
        // origin through its verify service.
        walletDelegate?.onSessionProposal(proposal, Wallet.Model.VerifyContext(rpc.id, peer.url, Wallet.Model.Validation.UNKNOWN))
    }

    private fun onAuthenticate(pairingTopic: String, rpc: SignRpc.SessionAuthenticate) {
        val params = rpc.params
        val payload = params.authPayload
        val authenticate = Wallet.Model.SessionAuthenticate(
            rpc.id, pairingTopic, params.requester.metadata,
            Wallet.Model.PayloadAuthRequestParams(payload.chains, payload.domain, payload.nonce, payload.aud, payload.iat, payload.statement),
            params.expiryTimestamp,
        )
        val context = Wallet.Model.VerifyContext(rpc.id, params.requester.metadata.url, Wallet.Model.Validation.UNKNOWN)
        walletDelegate?.onSessionAuthenticate?.invoke(authenticate, context)
    }

    private fun onSettle(sessionTopic: String, rpc: SignRpc.SessionSettle) {
        val params = rpc.params
        val session = sessions.getValue(sessionTopic)
            .copy(peer = params.controller.metadata, namespaces = params.namespaces, expiry = params.expiry)
        sessions[sessionTopic] = session
        respond(sessionTopic, session.key, rpc.id, JsonPrimitive(true))
        val accounts = params.namespaces.values.flatMap { it.accounts }
        dappDelegate?.onSessionApproved(Sign.Model.ApprovedSession(sessionTopic, params.controller.metadata, params.namespaces, accounts))
    }

    private fun onRequest(sessionTopic: String, rpc: SignRpc.SessionRequest) {
        val peer = sessions[sessionTopic]?.peer
        val request = Wallet.Model.SessionRequest.JSONRPCRequest(rpc.id, rpc.params.request.method, rpc.params.request.params.toString())
        walletDelegate?.onSessionRequest(
            Wallet.Model.SessionRequest(sessionTopic, rpc.params.chainId, peer, request),
            Wallet.Model.VerifyContext(rpc.id, peer?.url.orEmpty(), Wallet.Model.Validation.UNKNOWN),
        )
    }

    /** The peer has left the topic, so the delete gets no answer. */
    private fun onDelete(sessionTopic: String, rpc: SignRpc.SessionDelete) {
        sessions.remove(sessionTopic) ?: return
        relay.unsubscribe(sessionTopic)
        walletDelegate?.onSessionDelete(Wallet.Model.SessionDelete(sessionTopic, rpc.params.message))
        dappDelegate?.onSessionDelete(Sign.Model.DeletedSession(sessionTopic, rpc.params.message))
    }

    private fun onResponse(topic: String, id: Long, element: JsonObject) {
        val error = element["error"]?.let { json.decodeFromJsonElement<JsonRpcError.Error>(it) }
        val result = element["result"]
        sentProposals.remove(id)?.let { proposal ->
            if (error != null) {
                dappDelegate?.onSessionRejected(Sign.Model.RejectedSession(proposal.pairingTopic, error.message))
            } else {
                val approval = json.decodeFromJsonElement<ProposalApproval>(requireNotNull(result))
                val sessionKey = Crypto.deriveSessionKey(proposal.keyPair.privateKey, approval.responderPublicKey.hexToBytes())
                val sessionTopic = Crypto.sha256Hex(sessionKey)
                sessions[sessionTopic] = Session(sessionKey, proposal.pairingTopic, null, emptyMap(), 0)
                relay.subscribe(sessionTopic)
            }
            return
        }
        pendingSettles.remove(id)?.let { sessionTopic ->
            val session = sessions[sessionTopic]
            val response = if (error == null && session != null) {
                Wallet.Model.SettledSessionResponse.Result(
                    Wallet.Model.Session(session.pairingTopic, sessionTopic, session.expiry, session.namespaces, session.peer)
                )
            } else {
                sessions.remove(sessionTopic)?.let { relay.unsubscribe(sessionTopic) }
                Wallet.Model.SettledSessionResponse.Error(error?.message ?: "Session $sessionTopic was deleted")
            }
            walletDelegate?.onSessionSettleResponse(response)
            return
        }
        pendingRequests.remove(id)?.let { request ->
            val response = if (error != null) {
                Sign.Model.JsonRpcResponse.JsonRpcError(id, error.code, error.message)
            } else {
                Sign.Model.JsonRpcResponse.JsonRpcResult(id, result.contentOrJson())
            }
            dappDelegate?.onSessionRequestResponse(Sign.Model.SessionRequestResponse(topic, request.chainId, request.method, response))
        }
    }

    // ---- helpers ----

    private fun newPairing(): Pair<String, ByteArray> {
        val topic = Crypto.randomBytes().bytesToHex()
        val symKey = Crypto.randomBytes()
        pairingKeys[topic] = symKey
        relay.subscribe(topic)
        return topic to symKey
    }

    private fun pairingUri(topic: String, symKey: ByteArray) = "wc:$topic@2?relay-protocol=irn&symKey=${symKey.bytesToHex()}"

    private fun parsePairingUri(uri: String): Pair<String, ByteArray> {
        require(uri.startsWith("wc:")) { "Not a pairing URI: $uri" }
        val path = uri.removePrefix("wc:").substringBefore('?')
        val query = uri.substringAfter('?', "").split('&').associate {
            it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val topic = path.substringBefore('@')
        require(topic.isNotEmpty() && path.substringAfter('@', "") == "2") { "Unsupported pairing URI: $uri" }
        require(query["relay-protocol"] == "irn") { "Unsupported relay protocol: ${query["relay-protocol"]}" }
        val symKey = query["symKey"]?.hexToBytes()
        require(symKey?.size == 32) { "Pairing URI has no 32-byte symKey" }
        return topic to symKey!!
    }

    private fun send(topic: String, key: ByteArray, id: Long, payload: String) {
        handled.add("req:$id")
        relay.publish(topic, Crypto.encrypt(key, payload), TAG_REQUEST)
    }

    private fun respond(topic: String, key: ByteArray, id: Long, result: JsonElement) {
        handled.add("res:$id")
        relay.publish(topic, Crypto.encrypt(key, json.encodeToString(JsonRpcResult.serializer(), JsonRpcResult(id, result = result))), TAG_RESPONSE)
    }

    private fun respondError(topic: String, key: ByteArray, id: Long, code: Int, message: String) {
        handled.add("res:$id")
        val error = JsonRpcError(id, error = JsonRpcError.Error(code, message))
        relay.publish(topic, Crypto.encrypt(key, json.encodeToString(JsonRpcError.serializer(), error)), TAG_RESPONSE)
    }

    private fun JsonElement?.contentOrJson(): String =
        (this as? JsonPrimitive)?.takeIf { it.isString }?.content ?: toString()

    companion object {
        /** Relay tags: the relay stores and forwards them; they tell requests from answers. */
        const val TAG_REQUEST = 1
        const val TAG_RESPONSE = 2
        const val USER_REJECTED = 5000
        const val METHOD_NOT_FOUND = -32601
        const val PROPOSAL_TTL = 5 * 60L
        const val SESSION_TTL = 7 * 24 * 60 * 60L
    }
}
