/*
 * Response bodies the key server returns when resolving an identity, which carries a Cacao, or an
 * invite, which carries an invite key string.
 */
package com.valtatix.android.keyserver.model

import com.valtatix.android.internal.common.signing.cacao.Cacao
import com.squareup.moshi.JsonClass

internal sealed class KeyServerResponse {
    @JsonClass(generateAdapter = true)
    internal data class ResolveIdentity(val cacao: Cacao) : KeyServerResponse()

    @JsonClass(generateAdapter = true)
    internal data class ResolveInvite(val inviteKey: String) : KeyServerResponse()
}
