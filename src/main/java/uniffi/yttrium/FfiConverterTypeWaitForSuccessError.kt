package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * @suppress
 * */
object FfiConverterTypeWaitForSuccessError : FfiConverterRustBuffer<WaitForSuccessException>{
    override fun read(buf: ByteBuffer): WaitForSuccessException {
        // The leading Int tag picks the variant; 1, 2 and 3 match the tags write puts. Any other
        // value throws rather than guessing a variant.
        return when(buf.getInt()) {
            1 -> WaitForSuccessException.Status(FfiConverterTypeStatusError.read(buf))
            2 -> WaitForSuccessException.StatusResponseException(FfiConverterTypeStatusResponseError.read(buf))
            3 -> WaitForSuccessException.StatusResponsePending(FfiConverterTypeStatusResponsePendingObject.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Each case needs 4 bytes for the Int tag plus its payload, e.g. a 20-byte payload needs 24.
     */
    override fun allocationSize(value: WaitForSuccessException): ULong {
        return when(value) {
            is WaitForSuccessException.Status -> (
                // Add the size for the Int that specifies the variant plus the size needed for the field
                4UL + FfiConverterTypeStatusError.allocationSize(value.v1)
            )
            is WaitForSuccessException.StatusResponseException -> (
                // Add the size for the Int that specifies the variant plus the size needed for the field
                4UL + FfiConverterTypeStatusResponseError.allocationSize(value.v1)
            )
            is WaitForSuccessException.StatusResponsePending -> (
                // Add the size for the Int that specifies the variant plus the size needed for the field
                4UL + FfiConverterTypeStatusResponsePendingObject.allocationSize(value.v1)
            )
        }
    }

    override fun write(value: WaitForSuccessException, buf: ByteBuffer) {
        when(value) {
            is WaitForSuccessException.Status -> {
                // These tags must stay in step with read, or the error decodes as the wrong
                // variant or throws.
                buf.putInt(1)
                FfiConverterTypeStatusError.write(value.v1, buf)
                Unit
            }
            is WaitForSuccessException.StatusResponseException -> {
                buf.putInt(2)
                FfiConverterTypeStatusResponseError.write(value.v1, buf)
                Unit
            }
            is WaitForSuccessException.StatusResponsePending -> {
                buf.putInt(3)
                FfiConverterTypeStatusResponsePendingObject.write(value.v1, buf)
                Unit
            }
        }
    }

}
