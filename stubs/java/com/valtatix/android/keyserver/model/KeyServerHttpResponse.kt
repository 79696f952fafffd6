// Stands in for the renamed pairing/sign SDK's key-server answers (com.valtatix.android.keyserver.model), as the
// tree's generated KeyServerHttpResponse_*JsonAdapter classes read and write them: a status, an optional error
// and the value.
package com.valtatix.android.keyserver.model

import com.squareup.moshi.JsonClass

internal sealed class KeyServerHttpResponse {
    @JsonClass(generateAdapter = true)
    data class Error(val message: String, val name: String)

    @JsonClass(generateAdapter = true)
    data class RegisterIdentity(val status: String, val error: Error?, val value: String?) : KeyServerHttpResponse()

    @JsonClass(generateAdapter = true)
    data class UnregisterIdentity(val status: String, val error: Error?, val value: String?) : KeyServerHttpResponse()

    @JsonClass(generateAdapter = true)
    data class RegisterInvite(val status: String, val error: Error?, val value: String?) : KeyServerHttpResponse()

    @JsonClass(generateAdapter = true)
    data class UnregisterInvite(val status: String, val error: Error?, val value: String?) : KeyServerHttpResponse()

    @JsonClass(generateAdapter = true)
    data class ResolveInvite(val status: String, val error: Error?, val value: KeyServerResponse.ResolveInvite) : KeyServerHttpResponse()
}
