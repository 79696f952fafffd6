/*
 * Serializes Endpoints as three Endpoint records in a row, in the order rpc, bundler, paymaster,
 * each handled by FfiConverterTypeEndpoint. The layout is therefore six strings with nothing
 * between them.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeEndpoints: FfiConverterRustBuffer<Endpoints> {
    override fun read(buf: ByteBuffer): Endpoints {
        // All three records share one type, so a mismatched order here would not fail but would
        // swap their roles.
        return Endpoints(
            FfiConverterTypeEndpoint.read(buf),
            FfiConverterTypeEndpoint.read(buf),
            FfiConverterTypeEndpoint.read(buf),
        )
    }

    override fun allocationSize(value: Endpoints): ULong = (
            FfiConverterTypeEndpoint.allocationSize(value.`rpc`) +
                    FfiConverterTypeEndpoint.allocationSize(value.`bundler`) +
                    FfiConverterTypeEndpoint.allocationSize(value.`paymaster`)
            )

    override fun write(value: Endpoints, buf: ByteBuffer) {
        FfiConverterTypeEndpoint.write(value.`rpc`, buf)
        FfiConverterTypeEndpoint.write(value.`bundler`, buf)
        FfiConverterTypeEndpoint.write(value.`paymaster`, buf)
    }
}
