package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * The wire form is a 4-byte Int tag (1 = Available, 2 = NotRequired) followed by that variant's
 * fields, so read and write must agree on both numbers.
 */
public object FfiConverterTypePrepareResponseSuccess : FfiConverterRustBuffer<PrepareResponseSuccess>{
    override fun read(buf: ByteBuffer): PrepareResponseSuccess {
        // An unknown tag means the buffer is out of step with whoever wrote it, so reading stops
        // here rather than guessing where fields begin.
        return when(buf.getInt()) {
            1 -> PrepareResponseSuccess.Available(
                FfiConverterTypePrepareResponseAvailable.read(buf),
            )
            2 -> PrepareResponseSuccess.NotRequired(
                FfiConverterTypePrepareResponseNotRequired.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * For example, NotRequired costs 4 bytes of tag plus the nested record's own size.
     */
    override fun allocationSize(value: PrepareResponseSuccess) = when(value) {
        is PrepareResponseSuccess.Available -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypePrepareResponseAvailable.allocationSize(value.v1)
            )
        }
        is PrepareResponseSuccess.NotRequired -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypePrepareResponseNotRequired.allocationSize(value.v1)
            )
        }
    }


    override fun write(value: PrepareResponseSuccess, buf: ByteBuffer) {
        when(value) {
            is PrepareResponseSuccess.Available -> {
                buf.putInt(1)
                FfiConverterTypePrepareResponseAvailable.write(value.v1, buf)
                Unit
            }
            is PrepareResponseSuccess.NotRequired -> {
                buf.putInt(2)
                FfiConverterTypePrepareResponseNotRequired.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }


}
