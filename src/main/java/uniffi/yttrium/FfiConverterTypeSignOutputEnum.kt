/*
 * Converts a SignOutputEnum to and from a byte buffer as a 4-byte integer tag followed by the
 * payload of the chosen variant: tag 1 carries a string and tag 2 carries a SignOutputObject.
 * read, write and allocationSize must agree on the tag numbers and layout, because read matches
 * the tag before it decodes anything else.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

object FfiConverterTypeSignOutputEnum : FfiConverterRustBuffer<SignOutputEnum> {
    /**
     * Any tag other than 1 or 2 throws, so an unknown variant fails instead of being misread as
     * payload.
     */
    override fun read(buf: ByteBuffer) = when (buf.getInt()) {
        1 -> SignOutputEnum.Signature(
            FfiConverterString.read(buf),
        )
        2 -> SignOutputEnum.SignOutput(
            FfiConverterTypeSignOutputObject.read(buf),
        )
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    override fun allocationSize(value: SignOutputEnum) = when(value) {
        is SignOutputEnum.Signature -> (
            FfiConverterString.allocationSize(value.v1)
        )
        is SignOutputEnum.SignOutput -> (
            FfiConverterTypeSignOutputObject.allocationSize(value.v1)
        )
    } + 4UL

    override fun write(value: SignOutputEnum, buf: ByteBuffer) {
        when(value) {
            is SignOutputEnum.Signature -> {
                buf.putInt(1)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is SignOutputEnum.SignOutput -> {
                buf.putInt(2)
                FfiConverterTypeSignOutputObject.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
