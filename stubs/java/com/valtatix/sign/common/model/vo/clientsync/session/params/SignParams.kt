// Stands in for the renamed pairing/sign SDK's params of the wc_* session messages
// (com.valtatix.sign.common.model.vo.clientsync.session.params), as the tree's generated SignParams_*JsonAdapter
// classes read and write them; expiry values are seconds since the epoch.
package com.valtatix.sign.common.model.vo.clientsync.session.params

import com.squareup.moshi.JsonClass
import com.valtatix.android.Core
import com.valtatix.sign.common.model.vo.clientsync.session.payload.PayloadParams
import com.valtatix.sign.common.model.vo.clientsync.session.payload.RelayProtocolOptions
import com.valtatix.sign.common.model.vo.clientsync.session.payload.SessionEventVO
import com.valtatix.sign.common.model.vo.clientsync.session.payload.SessionParticipant
import com.valtatix.sign.common.model.vo.clientsync.session.payload.SessionRequestVO
import kotlinx.serialization.Serializable

/**
 * Only DeleteParams, EventParams and ExtendParams carry Moshi annotations alongside the
 * kotlinx.serialization one; the other params classes are kotlinx-only. optionalNamespaces and
 * DeleteParams' code are the only fields with defaults.
 */
sealed class SignParams {
    @Serializable
    data class SessionProposeParams(
        val relays: List<RelayProtocolOptions>,
        val requiredNamespaces: Map<String, Core.Model.Namespace.Proposal>,
        val optionalNamespaces: Map<String, Core.Model.Namespace.Proposal>? = null,
        val proposer: SessionParticipant,
        val expiryTimestamp: Long,
    ) : SignParams()

    @Serializable
    data class SessionSettleParams(
        val relay: RelayProtocolOptions,
        val controller: SessionParticipant,
        val namespaces: Map<String, Core.Model.Namespace.Session>,
        val expiry: Long,
    ) : SignParams()

    @Serializable
    data class SessionRequestParams(val request: SessionRequestVO, val chainId: String) : SignParams()

    @Serializable
    data class UpdateNamespacesParams(val namespaces: Map<String, Core.Model.Namespace.Session>) : SignParams()

    @Serializable
    data class SessionAuthenticateParams(
        val requester: SessionParticipant,
        val authPayload: PayloadParams,
        val expiryTimestamp: Long,
    ) : SignParams()

    /** code 6000: the user disconnected. */
    @JsonClass(generateAdapter = true)
    @Serializable
    data class DeleteParams(val code: Int = 6000, val message: String) : SignParams()

    @JsonClass(generateAdapter = true)
    @Serializable
    data class EventParams(val event: SessionEventVO, val chainId: String) : SignParams()

    @JsonClass(generateAdapter = true)
    @Serializable
    data class ExtendParams(val expiry: Long) : SignParams()
}
