// Stands in for the renamed TON library's TL-B hashmap labels (org.dalteza.hashmap); JSON tagged by "@type"; ton4j has no TL JSON types, so kotlinx-serialization does the work.
@file:OptIn(ExperimentalSerializationApi::class)

package org.dalteza.hashmap

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import org.dalteza.bitstring.BitString

/** unary_zero$0 = Unary ~0; unary_succ$1 x:(Unary ~n) = Unary ~(n + 1). */
@Serializable
@JsonClassDiscriminator("@type")
sealed interface Unary

@Serializable
@SerialName("unary_succ")
data class UnarySuccess(val x: Unary) : Unary

@Serializable
@SerialName("unary_zero")
object UnaryZero : Unary

/** hml_short$0 len:(Unary ~n) s:(n * Bit); hml_long$10 n:(#<= m) s:(n * Bit); hml_same$11 v:Bit n:(#<= m). */
@Serializable
@JsonClassDiscriminator("@type")
sealed interface HmLabel

@Serializable
@SerialName("hml_short")
data class HmlShort(val len: Unary, val s: BitString) : HmLabel

@Serializable
@SerialName("hml_long")
data class HmlLong(val n: Int, val s: BitString) : HmLabel

@Serializable
@SerialName("hml_same")
data class HmlSame(val v: Boolean, val n: Int) : HmLabel
