package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypePrepareResponse : FfiConverterRustBuffer<PrepareResponse>{
    override fun read(buf: ByteBuffer): PrepareResponse {
        // This uses the same tag 2 and Error payload converter as PrepareDetailedResponse, so
        // errors encode identically in both. Only the Success payload type differs.
        return when(buf.getInt()) {
            1 -> PrepareResponse.Success(
                FfiConverterTypePrepareResponseSuccess.read(buf),
            )
            2 -> PrepareResponse.Error(
                FfiConverterTypePrepareResponseError.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: PrepareResponse) = when(value) {
        is PrepareResponse.Success -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypePrepareResponseSuccess.allocationSize(value.v1)
            )
        }
        is PrepareResponse.Error -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypePrepareResponseError.allocationSize(value.v1)
            )
        }
    }

    override fun write(value: PrepareResponse, buf: ByteBuffer) {
        when(value) {
            is PrepareResponse.Success -> {
                // The tag values here must stay in step with read: 1 for Success, 2 for Error. Any
                // other tag read back throws.
                buf.putInt(1)
                FfiConverterTypePrepareResponseSuccess.write(value.v1, buf)
                Unit
            }
            is PrepareResponse.Error -> {
                buf.putInt(2)
                FfiConverterTypePrepareResponseError.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
