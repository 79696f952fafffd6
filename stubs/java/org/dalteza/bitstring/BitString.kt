// Stands in for the renamed TON library's BitString (org.dalteza.bitstring), handing on to ton4j for the cells that hold it.
package org.dalteza.bitstring

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** [size] bits, most significant bit of each byte first. */
@Serializable(with = BitString.HexSerializer::class)
class BitString(bytes: ByteArray, val size: Int = bytes.size * 8) {
    private val bytes = bytes.copyOf((size + 7) / 8)

    fun toByteArray(): ByteArray = bytes.copyOf()

    fun toBinary(): String = (0 until size).joinToString("") { ((bytes[it / 8].toInt() shr (7 - it % 8)) and 1).toString() }

    /** Hex digits; a length that is no multiple of 4 gets the completion tag (1, zeros, then "_"). */
    fun toHex(): String {
        val bits = if (size % 4 == 0) toBinary() else (toBinary() + "1").padEnd((size / 4 + 1) * 4, '0')
        return bits.chunked(4).joinToString("") { it.toInt(2).toString(16).uppercase() } + if (size % 4 == 0) "" else "_"
    }

    override fun equals(other: Any?) = other is BitString && size == other.size && bytes.contentEquals(other.bytes)
    override fun hashCode() = bytes.contentHashCode() * 31 + size
    override fun toString() = toHex()

    companion object {
        /** Parses [toHex]'s form. */
        fun of(hex: String): BitString {
            var bits = hex.trimEnd('_').map { it.digitToInt(16).toString(2).padStart(4, '0') }.joinToString("")
            if (hex.endsWith('_')) bits = bits.trimEnd('0').dropLast(1)
            return binary(bits)
        }

        fun binary(bits: String): BitString {
            val bytes = ByteArray((bits.length + 7) / 8)
            bits.forEachIndexed { i, c -> if (c == '1') bytes[i / 8] = (bytes[i / 8].toInt() or (0x80 ushr (i % 8))).toByte() }
            return BitString(bytes, bits.length)
        }
    }

    object HexSerializer : KSerializer<BitString> {
        override val descriptor = PrimitiveSerialDescriptor("org.dalteza.bitstring.BitString", PrimitiveKind.STRING)
        override fun serialize(encoder: Encoder, value: BitString) = encoder.encodeString(value.toHex())
        override fun deserialize(decoder: Decoder) = of(decoder.decodeString())
    }
}
