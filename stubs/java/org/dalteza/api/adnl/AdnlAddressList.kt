// Stands in for the renamed TON library's TL adnl.Address and adnl.addressList (org.dalteza.api.adnl); JSON tagged by "@type"; ton4j has no TL JSON types, so kotlinx-serialization does the work.
@file:OptIn(ExperimentalSerializationApi::class)

package org.dalteza.api.adnl

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import org.dalteza.kotlin.crypto.Base64Bytes
import org.dalteza.kotlin.crypto.PublicKey

@Serializable
@JsonClassDiscriminator("@type")
sealed interface AdnlAddress

@Serializable
@SerialName("adnl.address.udp")
data class AdnlAddressUdp(val ip: Int, val port: Int) : AdnlAddress

@Serializable
@SerialName("adnl.address.udp6")
class AdnlAddressUdp6(@Serializable(Base64Bytes::class) val ip: ByteArray, val port: Int) : AdnlAddress

@Serializable
@SerialName("adnl.address.tunnel")
class AdnlAddressTunnel(@Serializable(Base64Bytes::class) val to: ByteArray, val pubkey: PublicKey) : AdnlAddress

@Serializable
@SerialName("adnl.addressList")
class AdnlAddressList(
    val addrs: List<AdnlAddress>,
    val version: Int,
    @SerialName("reinit_date") val reinitDate: Int,
    val priority: Int,
    @SerialName("expire_at") val expireAt: Int,
)
