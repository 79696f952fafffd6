/*
 * Serializes an Amount to and from a ByteBuffer as five fields in a fixed sequence: symbol,
 * amount, a one-byte unit, formatted, then formattedAlt. read, write and allocationSize must all
 * follow that same sequence, because the buffer carries no field tags.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeAmount: FfiConverterRustBuffer<Amount> {
    override fun read(buf: ByteBuffer): Amount {
        // Arguments are positional, so reordering these reads would silently swap string fields
        // rather than fail.
        return Amount(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: Amount): ULong = (
            FfiConverterString.allocationSize(value.`symbol`) +
                    FfiConverterString.allocationSize(value.`amount`) +
                    FfiConverterUByte.allocationSize(value.`unit`) +
                    FfiConverterString.allocationSize(value.`formatted`) +
                    FfiConverterString.allocationSize(value.`formattedAlt`)
            )

    override fun write(value: Amount, buf: ByteBuffer) {
        FfiConverterString.write(value.`symbol`, buf)
        FfiConverterString.write(value.`amount`, buf)
        FfiConverterUByte.write(value.`unit`, buf)
        FfiConverterString.write(value.`formatted`, buf)
        FfiConverterString.write(value.`formattedAlt`, buf)
    }
}
