/*
 * Encodes PrepareResponseAvailable as four fields in a row: the orchestration id string, one
 * transaction, a list of transactions and the metadata. The metadata is written through its own
 * converter, so its fields nest inside this record's bytes.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypePrepareResponseAvailable: FfiConverterRustBuffer<PrepareResponseAvailable> {
    override fun read(buf: ByteBuffer): PrepareResponseAvailable {
        return PrepareResponseAvailable(
            FfiConverterString.read(buf),
            FfiConverterTypeTransaction.read(buf),
            FfiConverterSequenceTypeTransaction.read(buf),
            FfiConverterTypeMetadata.read(buf),
        )
    }

    override fun allocationSize(value: PrepareResponseAvailable) = (
            FfiConverterString.allocationSize(value.`orchestrationId`) +
            FfiConverterTypeTransaction.allocationSize(value.`initialTransaction`) +
            FfiConverterSequenceTypeTransaction.allocationSize(value.`transactions`) +
            FfiConverterTypeMetadata.allocationSize(value.`metadata`)
    )

    /**
     * The write order must match read exactly, or every later field is decoded from the wrong
     * offset.
     */
    override fun write(value: PrepareResponseAvailable, buf: ByteBuffer) {
        FfiConverterString.write(value.`orchestrationId`, buf)
        FfiConverterTypeTransaction.write(value.`initialTransaction`, buf)
        FfiConverterSequenceTypeTransaction.write(value.`transactions`, buf)
        FfiConverterTypeMetadata.write(value.`metadata`, buf)
    }
}
