// Stands in for the renamed pairing/sign SDK's Cacao (com.valtatix.android.internal.common.signing.cacao), the
// signed sign-in object (CAIP-74) that the tree's KeyServerResponse.ResolveIdentity carries: a header naming
// the format, the signed payload, and the signature.
package com.valtatix.android.internal.common.signing.cacao

data class Cacao(val header: Header, val payload: Payload, val signature: Signature) {
    data class Header(val t: String)

    data class Payload(
        val iss: String,
        val domain: String,
        val aud: String,
        val version: String,
        val nonce: String,
        val iat: String,
        val statement: String? = null,
        val resources: List<String>? = null,
    )

    data class Signature(val t: String, val s: String)
}
