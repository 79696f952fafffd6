/*
 * Wraps a single bridging error, so the encoded form is just that error's encoding, with no extra
 * tag or length, and the size equals the inner size.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypePrepareResponseError: FfiConverterRustBuffer<PrepareResponseError> {
    override fun read(buf: ByteBuffer): PrepareResponseError {
        return PrepareResponseError(
            FfiConverterTypeBridgingError.read(buf),
        )
    }

    override fun allocationSize(value: PrepareResponseError) = (
            FfiConverterTypeBridgingError.allocationSize(value.`error`)
    )

    override fun write(value: PrepareResponseError, buf: ByteBuffer) {
        FfiConverterTypeBridgingError.write(value.`error`, buf)
    }
}
