/*
 * Maps each BridgingError to a 4-byte int holding its ordinal plus one, so the first constant is
 * written as 1.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeBridgingError: FfiConverterRustBuffer<BridgingError> {
    override fun read(buf: ByteBuffer) = try {
        // Reading 0 gives index -1, so it and any value above the constant count end in the
        // RuntimeException below.
        BridgingError.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: BridgingError) = 4UL

    override fun write(value: BridgingError, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
