/*
 * Serializes a StatusResponseError to and from a ByteBuffer as a ULong createdAt followed by a
 * String error, handing each field to its primitive converter.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeStatusResponseError: FfiConverterRustBuffer<StatusResponseError> {
    override fun read(buf: ByteBuffer): StatusResponseError {
        // Arguments are positional, so this read order must match both the constructor's parameter
        // order and the order write uses below.
        return StatusResponseError(
            FfiConverterULong.read(buf),
            FfiConverterString.read(buf),
            )
    }

    override fun allocationSize(value: StatusResponseError) = (
            FfiConverterULong.allocationSize(value.`createdAt`) +
            FfiConverterString.allocationSize(value.`error`)
    )

    override fun write(value: StatusResponseError, buf: ByteBuffer) {
            FfiConverterULong.write(value.`createdAt`, buf)
            FfiConverterString.write(value.`error`, buf)
    }
}
