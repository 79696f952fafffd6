/*
 * Converts a PrepareResponseNotRequired record to and from a ByteBuffer by handing each field to
 * its own converter, first the initial transaction and then the transaction sequence. read, write
 * and allocationSize must keep that same order.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypePrepareResponseNotRequired: FfiConverterRustBuffer<PrepareResponseNotRequired> {
    override fun read(buf: ByteBuffer): PrepareResponseNotRequired {
        return PrepareResponseNotRequired(
            FfiConverterTypeTransaction!!.read(buf),
            FfiConverterSequenceTypeTransaction!!.read(buf),
        )
    }

    /**
     * The size is only the sum of the two field sizes. No tag or length is added for the record
     * itself.
     */
    override fun allocationSize(value: PrepareResponseNotRequired) = (
            FfiConverterTypeTransaction!!.allocationSize(value.`initialTransaction`) +
            FfiConverterSequenceTypeTransaction!!.allocationSize(value.`transactions`)
    )

    override fun write(value: PrepareResponseNotRequired, buf: ByteBuffer) {
            FfiConverterTypeTransaction!!.write(value.`initialTransaction`, buf)
            FfiConverterSequenceTypeTransaction!!.write(value.`transactions`, buf)
    }
}
