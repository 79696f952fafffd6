/*
 * Converts a PulseMetadata record to and from a ByteBuffer as five fields placed one after
 * another. url, bundleId and packageName go through Optional converters and may be null, while
 * sdkVersion and sdkPlatform are required strings. read, write and allocationSize all walk the
 * fields in the same order.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypePulseMetadata: FfiConverterRustBuffer<PulseMetadata> {
    override fun read(buf: ByteBuffer): PulseMetadata {
        // The order matters because every field starts where the previous one ended. For example,
        // reading packageName before bundleId would give each the other's value, since both use
        // the same optional-string converter.
        return PulseMetadata(
            FfiConverterOptionalTypeUrl.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: PulseMetadata) = (
            FfiConverterOptionalTypeUrl.allocationSize(value.`url`) +
            FfiConverterOptionalString.allocationSize(value.`bundleId`) +
            FfiConverterOptionalString.allocationSize(value.`packageName`) +
            FfiConverterString.allocationSize(value.`sdkVersion`) +
            FfiConverterString.allocationSize(value.`sdkPlatform`)
    )

    override fun write(value: PulseMetadata, buf: ByteBuffer) {
            FfiConverterOptionalTypeUrl.write(value.`url`, buf)
            FfiConverterOptionalString.write(value.`bundleId`, buf)
            FfiConverterOptionalString.write(value.`packageName`, buf)
            FfiConverterString.write(value.`sdkVersion`, buf)
            FfiConverterString.write(value.`sdkPlatform`, buf)
    }
}
