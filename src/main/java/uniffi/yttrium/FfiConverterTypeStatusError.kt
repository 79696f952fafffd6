package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeStatusError : FfiConverterRustBuffer<StatusException> {
    override fun read(buf: ByteBuffer): StatusException {
        // A tag outside 1 to 5 reaches the else branch and throws, so a mismatched layout is
        // reported rather than misread.
        return when(buf.getInt()) {
            1 -> StatusException.Request(FfiConverterString.read(buf))
            2 -> StatusException.RequestFailed(FfiConverterString.read(buf))
            3 -> StatusException.RequestFailedText(FfiConverterString.read(buf))
            4 -> StatusException.DecodingText(FfiConverterString.read(buf))
            // The two strings are read in order, so v1 comes from the first encoded string and v2
            // from the second, matching the write order below.
            5 -> StatusException.DecodingJson(FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Each branch adds the 4 tag bytes itself. For DecodingJson the sizes of both strings are
     * added on top.
     */
    override fun allocationSize(value: StatusException): ULong {
        return when(value) {
            is StatusException.Request -> (
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
            is StatusException.RequestFailed -> (
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
            is StatusException.RequestFailedText -> (
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
            is StatusException.DecodingText -> (
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
            is StatusException.DecodingJson -> (
                4UL
                + FfiConverterString.allocationSize(value.v1)
                + FfiConverterString.allocationSize(value.v2)
            )
        }
    }

    override fun write(value: StatusException, buf: ByteBuffer) {
        when (value) {
            is StatusException.Request -> {
                buf.putInt(1)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is StatusException.RequestFailed -> {
                buf.putInt(2)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is StatusException.RequestFailedText -> {
                buf.putInt(3)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is StatusException.DecodingText -> {
                buf.putInt(4)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is StatusException.DecodingJson -> {
                buf.putInt(5)
                FfiConverterString.write(value.v1, buf)
                FfiConverterString.write(value.v2, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }

}
