/*
 * Moshi-serialized JWT header that also keeps an encoded form outside the JSON.
 */
package com.valtatix.foundation.util.jwt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JwtHeader(
    @Json(name = "alg") val algorithm: String,
    @Json(name = "typ") val type: String,
) {
    @Json(ignore = true)
    val encoded: String = encodeJSON(this)

    companion object {
        val EdDSA = JwtHeader(algorithm = "EdDSA", type = "JWT")
    }
}
