/*
 * Encodes a Currency as a 4-byte int holding its ordinal plus one. Reading 0, or a value above the
 * constant count, throws a RuntimeException.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeCurrency: FfiConverterRustBuffer<Currency> {
    override fun read(buf: ByteBuffer) = try {
        Currency.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: Currency) = 4UL

    override fun write(value: Currency, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
