package uniffi.yttrium

import java.nio.ByteBuffer

object FfiConverterTypeStatusResponse : FfiConverterRustBuffer<StatusResponse> {
    /**
     * The tag is consumed first, which leaves the buffer positioned at the payload. Any value
     * other than 1, 2 or 3 throws.
     */
    override fun read(buf: ByteBuffer) = when (buf.getInt()) {
        1 -> StatusResponse.Pending(
            FfiConverterTypeStatusResponsePendingObject.read(buf),
        )
        2 -> StatusResponse.Completed(
            FfiConverterTypeStatusResponseCompleted.read(buf),
        )
        3 -> StatusResponse.Error(
            FfiConverterTypeStatusResponseError.read(buf),
        )
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    /**
     * For example, a Completed value takes 4 bytes plus whatever the Completed converter reports
     * for its payload.
     */
    override fun allocationSize(value: StatusResponse) = when(value) {
        is StatusResponse.Pending -> (
            FfiConverterTypeStatusResponsePendingObject.allocationSize(value.v1)
        )
        is StatusResponse.Completed -> (
            FfiConverterTypeStatusResponseCompleted.allocationSize(value.v1)
        )
        is StatusResponse.Error -> (
            FfiConverterTypeStatusResponseError.allocationSize(value.v1)
        )
    } + 4UL

    override fun write(value: StatusResponse, buf: ByteBuffer) {
        when(value) {
            is StatusResponse.Pending -> {
                buf.putInt(1)
                FfiConverterTypeStatusResponsePendingObject.write(value.v1, buf)
                Unit
            }
            is StatusResponse.Completed -> {
                buf.putInt(2)
                FfiConverterTypeStatusResponseCompleted.write(value.v1, buf)
                Unit
            }
            is StatusResponse.Error -> {
                buf.putInt(3)
                FfiConverterTypeStatusResponseError.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
