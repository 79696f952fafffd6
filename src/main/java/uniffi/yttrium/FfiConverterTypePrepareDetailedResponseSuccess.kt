package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypePrepareDetailedResponseSuccess : FfiConverterRustBuffer<PrepareDetailedResponseSuccess>{
    override fun read(buf: ByteBuffer): PrepareDetailedResponseSuccess {
        // Tag 1 selects Available, carrying UiFields, and 2 selects NotRequired. Any other tag
        // throws instead of guessing a layout.
        return when(buf.getInt()) {
            1 -> PrepareDetailedResponseSuccess.Available(
                FfiConverterTypeUiFields.read(buf),
            )
            2 -> PrepareDetailedResponseSuccess.NotRequired(
                FfiConverterTypePrepareResponseNotRequired.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: PrepareDetailedResponseSuccess) = when(value) {
        is PrepareDetailedResponseSuccess.Available -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypeUiFields.allocationSize(value.v1)
            )
        }
        is PrepareDetailedResponseSuccess.NotRequired -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypePrepareResponseNotRequired.allocationSize(value.v1)
            )
        }
    }

    override fun write(value: PrepareDetailedResponseSuccess, buf: ByteBuffer) {
        when(value) {
            is PrepareDetailedResponseSuccess.Available -> {
                // This writes the same 4-byte tag that read expects. This value nests inside an
                // outer tag, so a detailed Success holding Available spends 4 + 4 = 8 bytes on
                // tags before the UiFields.
                buf.putInt(1)
                FfiConverterTypeUiFields.write(value.v1, buf)
                Unit
            }
            is PrepareDetailedResponseSuccess.NotRequired -> {
                buf.putInt(2)
                FfiConverterTypePrepareResponseNotRequired.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
