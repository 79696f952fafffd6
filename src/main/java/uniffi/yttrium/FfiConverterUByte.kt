/*
 * Maps UByte to and from the signed Byte passed over the FFI by reinterpreting the same eight
 * bits.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * @suppress
 * */
object FfiConverterUByte: FfiConverter<UByte, Byte> {
    /**
     * For example, a raw byte of -1 lifts to 255.
     */
    override fun lift(value: Byte): UByte {
        return value.toUByte()
    }

    override fun read(buf: ByteBuffer): UByte {
        return lift(buf.get())
    }

    override fun lower(value: UByte): Byte {
        return value.toByte()
    }

    override fun allocationSize(value: UByte) = 1UL

    override fun write(value: UByte, buf: ByteBuffer) {
        buf.put(value.toByte())
    }
}
