/*
 * Serializes a Call as three strings in the order to, value, input, with no tags between them.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeCall: FfiConverterRustBuffer<Call> {
    override fun read(buf: ByteBuffer): Call {
        // The read order must match both the write order and the constructor's parameter order, or
        // fields are swapped instead of failing.
        return Call(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: Call): ULong = (
            FfiConverterString.allocationSize(value.`to`) +
                    FfiConverterString.allocationSize(value.`value`) +
                    FfiConverterString.allocationSize(value.`input`)
            )

    override fun write(value: Call, buf: ByteBuffer) {
        FfiConverterString.write(value.`to`, buf)
        FfiConverterString.write(value.`value`, buf)
        FfiConverterString.write(value.`input`, buf)
    }
}
