// Stands in for the renamed TON library's TL validator.config.global
// (org.dalteza.api.validator.config); ton4j has no TL JSON types, so kotlinx-serialization does
// the work.
package org.dalteza.api.validator.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.dalteza.api.tonnode.TonNodeBlockIdExt

@Serializable
@SerialName("validator.config.global")
data class ValidatorConfigGlobal(
    @SerialName("zero_state") val zeroState: TonNodeBlockIdExt,
    @SerialName("init_block") val initBlock: TonNodeBlockIdExt,
    val hardforks: List<TonNodeBlockIdExt>
)
