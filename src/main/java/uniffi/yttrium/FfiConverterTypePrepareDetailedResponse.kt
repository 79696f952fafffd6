package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypePrepareDetailedResponse : FfiConverterRustBuffer<PrepareDetailedResponse>{
    override fun read(buf: ByteBuffer): PrepareDetailedResponse {
        // The variant tag is a 4-byte Int: 1 is Success and 2 is Error. Any other value throws,
        // because the bytes after it have no known layout.
        return when(buf.getInt()) {
            1 -> PrepareDetailedResponse.Success(
                FfiConverterTypePrepareDetailedResponseSuccess.read(buf),
            )
            2 -> PrepareDetailedResponse.Error(
                FfiConverterTypePrepareResponseError.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: PrepareDetailedResponse) = when(value) {
        is PrepareDetailedResponse.Success -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypePrepareDetailedResponseSuccess.allocationSize(value.v1)
            )
        }
        is PrepareDetailedResponse.Error -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypePrepareResponseError.allocationSize(value.v1)
            )
        }
    }

    override fun write(value: PrepareDetailedResponse, buf: ByteBuffer) {
        when(value) {
            is PrepareDetailedResponse.Success -> {
                // These tag numbers must match read. The 4UL in allocationSize counts this Int, so
                // Error needs 4 bytes plus its payload.
                buf.putInt(1)
                FfiConverterTypePrepareDetailedResponseSuccess.write(value.v1, buf)
                Unit
            }
            is PrepareDetailedResponse.Error -> {
                buf.putInt(2)
                FfiConverterTypePrepareResponseError.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
