package com.braravel.utils

import android.util.Base64
import java.net.URLEncoder
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs a MoonPay widget URL: the signature is the Base64 HMAC-SHA256, keyed with the secret
 * key, of the query string with its leading "?", appended URL-encoded as the last parameter.
 */
object MoonPayUrlSigner {

    /** params is the query without "?", e.g. "apiKey=…&currencyCode=eth". */
    fun generateUrl(baseUrl: String, secretKey: String, params: String): String {
        val query = "?$params"
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(secretKey.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        val signature = Base64.encodeToString(mac.doFinal(query.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        return "$baseUrl$query&signature=${URLEncoder.encode(signature, "UTF-8")}"
    }
}
