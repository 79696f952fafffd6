// Stands in for the renamed TON library's TL tonNode.blockIdExt (org.dalteza.api.tonnode);
// ton4j has no TL JSON types, so kotlinx-serialization does the work.
package org.dalteza.api.tonnode

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("tonNode.blockIdExt")
class TonNodeBlockIdExt(
    val workchain: Int,
    val shard: Long,
    val seqno: Int,
    @SerialName("root_hash") val rootHash: ByteArray,
    @SerialName("file_hash") val fileHash: ByteArray
)
