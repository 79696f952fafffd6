// Stands in for the renamed TON library's TL dht.node and dht.UpdateRule (org.dalteza.api.dht); JSON tagged by "@type"; ton4j has no TL JSON types, so kotlinx-serialization does the work.
@file:OptIn(ExperimentalSerializationApi::class)

package org.dalteza.api.dht

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import org.dalteza.api.adnl.AdnlAddressList
import org.dalteza.kotlin.crypto.Base64Bytes
import org.dalteza.kotlin.crypto.PublicKey

@Serializable
@SerialName("dht.node")
class DhtNode(
    val id: PublicKey,
    @SerialName("addr_list") val addrList: AdnlAddressList,
    val version: Int,
    @Serializable(Base64Bytes::class) val signature: ByteArray,
)

@Serializable
@JsonClassDiscriminator("@type")
sealed interface DhtUpdateRule {
    @Serializable @SerialName("dht.updateRule.signature") object Signature : DhtUpdateRule
    @Serializable @SerialName("dht.updateRule.anybody") object Anybody : DhtUpdateRule
    @Serializable @SerialName("dht.updateRule.overlayNodes") object OverlayNodes : DhtUpdateRule

    companion object {
        /** The serializer factory, under the name the minified callers use. */
        fun a(): KSerializer<DhtUpdateRule> = serializer()
    }
}
