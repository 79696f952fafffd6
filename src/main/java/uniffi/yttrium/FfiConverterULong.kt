/*
 * Maps ULong to and from the signed Long passed over the FFI, reinterpreting bits and using eight
 * buffer bytes.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * @suppress
 * */
object FfiConverterULong: FfiConverter<ULong, Long> {
    /**
     * For example, a Long of -1 lifts to ULong.MAX_VALUE.
     */
    override fun lift(value: Long): ULong {
        return value.toULong()
    }

    override fun read(buf: ByteBuffer): ULong {
        return lift(buf.getLong())
    }

    override fun lower(value: ULong): Long {
        return value.toLong()
    }

    override fun allocationSize(value: ULong) = 8UL

    override fun write(value: ULong, buf: ByteBuffer) {
        buf.putLong(value.toLong())
    }
}
