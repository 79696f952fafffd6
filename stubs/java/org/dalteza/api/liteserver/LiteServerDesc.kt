// Stands in for the renamed TON library's TL liteserver.desc (org.dalteza.api.liteserver), as in the network config JSON; ton4j has no TL JSON types, so kotlinx-serialization does the work.
package org.dalteza.api.liteserver

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.dalteza.kotlin.crypto.PublicKey

@Serializable
@SerialName("liteserver.desc")
data class LiteServerDesc(val id: PublicKey, val ip: Int, val port: Int)
