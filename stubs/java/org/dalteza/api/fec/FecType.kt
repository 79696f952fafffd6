// Stands in for the renamed TON library's TL fec.Type (org.dalteza.api.fec); JSON tagged by "@type"; ton4j has no TL JSON types, so kotlinx-serialization does the work.
@file:OptIn(ExperimentalSerializationApi::class)

package org.dalteza.api.fec

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("@type")
sealed interface FecType {
    val dataSize: Int
    val symbolSize: Int
    val symbolsCount: Int
}

@Serializable
@SerialName("fec.raptorQ")
data class FecRaptorQ(
    @SerialName("data_size") override val dataSize: Int,
    @SerialName("symbol_size") override val symbolSize: Int,
    @SerialName("symbols_count") override val symbolsCount: Int,
) : FecType

@Serializable
@SerialName("fec.roundRobin")
data class FecRoundRobin(
    @SerialName("data_size") override val dataSize: Int,
    @SerialName("symbol_size") override val symbolSize: Int,
    @SerialName("symbols_count") override val symbolsCount: Int,
) : FecType

@Serializable
@SerialName("fec.online")
data class FecOnline(
    @SerialName("data_size") override val dataSize: Int,
    @SerialName("symbol_size") override val symbolSize: Int,
    @SerialName("symbols_count") override val symbolsCount: Int,
) : FecType
