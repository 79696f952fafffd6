// Stands in for the renamed TON library's TL http.header (org.dalteza.api.http); ton4j has no TL JSON types, so kotlinx-serialization does the work.
package org.dalteza.api.http

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("http.header")
data class HttpHeader(val name: String, val value: String)
