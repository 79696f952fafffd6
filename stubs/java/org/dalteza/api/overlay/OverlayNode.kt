// Stands in for the renamed TON library's TL overlay.node (org.dalteza.api.overlay); ton4j has no TL JSON types, so kotlinx-serialization does the work.
package org.dalteza.api.overlay

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.dalteza.kotlin.crypto.Base64Bytes
import org.dalteza.kotlin.crypto.PublicKey

@Serializable
@SerialName("overlay.node")
class OverlayNode(
    val id: PublicKey,
    @Serializable(Base64Bytes::class) val overlay: ByteArray,
    val version: Int,
    @Serializable(Base64Bytes::class) val signature: ByteArray,
)
