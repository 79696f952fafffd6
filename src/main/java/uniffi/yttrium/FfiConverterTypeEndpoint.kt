/*
 * Serializes an Endpoint as two strings, baseUrl then apiKey, in the same order for read, write
 * and allocationSize.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeEndpoint: FfiConverterRustBuffer<Endpoint> {
    override fun read(buf: ByteBuffer): Endpoint {
        // The first string read becomes baseUrl and the second becomes apiKey, mirroring write.
        return Endpoint(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: Endpoint): ULong = (
            FfiConverterString.allocationSize(value.`baseUrl`) +
                    FfiConverterString.allocationSize(value.`apiKey`)
            )

    override fun write(value: Endpoint, buf: ByteBuffer) {
        FfiConverterString.write(value.`baseUrl`, buf)
        FfiConverterString.write(value.`apiKey`, buf)
    }
}
