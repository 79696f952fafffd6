/*
 * Serializes a Config by delegating entirely to FfiConverterTypeEndpoints, so its byte form is
 * exactly that of its endpoints field and adds no bytes of its own.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeConfig: FfiConverterRustBuffer<Config> {
    override fun read(buf: ByteBuffer): Config {
        return Config(
            FfiConverterTypeEndpoints.read(buf),
        )
    }

    override fun allocationSize(value: Config): ULong = (
            FfiConverterTypeEndpoints.allocationSize(value.`endpoints`)
            )

    override fun write(value: Config, buf: ByteBuffer) {
        FfiConverterTypeEndpoints.write(value.`endpoints`, buf)
    }
}
