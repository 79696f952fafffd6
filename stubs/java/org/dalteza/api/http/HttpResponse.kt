// Stands in for the renamed TON library's TL http.response and http.payloadPart
// (org.dalteza.api.http); ton4j has no TL JSON types, so kotlinx-serialization does the work.
package org.dalteza.api.http

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("http.response")
data class HttpResponse(
    @SerialName("http_version") val httpVersion: String,
    @SerialName("status_code") val statusCode: Int,
    val reason: String,
    val headers: List<HttpHeader>,
    @SerialName("no_payload") val noPayload: Boolean
)

@Serializable
@SerialName("http.payloadPart")
class HttpPayloadPart(val data: ByteArray, val trailer: List<HttpHeader>, val last: Boolean)
