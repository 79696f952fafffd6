/*
 * Converts Metadata to and from a byte buffer by handing each field to its own converter: the
 * funding sequence, then the initial transaction metadata, then the unsigned long. No tags mark
 * the fields, so read, write and allocationSize must keep this same order.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeMetadata: FfiConverterRustBuffer<Metadata> {
    override fun read(buf: ByteBuffer): Metadata {
        return Metadata(
            FfiConverterSequenceTypeFundingMetadata.read(buf),
            FfiConverterTypeInitialTransactionMetadata.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    /**
     * The size is the plain sum of the three field sizes, with no header added.
     */
    override fun allocationSize(value: Metadata) = (
            FfiConverterSequenceTypeFundingMetadata.allocationSize(value.`fundingFrom`) +
            FfiConverterTypeInitialTransactionMetadata.allocationSize(value.`initialTransaction`) +
            FfiConverterULong.allocationSize(value.`checkIn`)
    )

    override fun write(value: Metadata, buf: ByteBuffer) {
        FfiConverterSequenceTypeFundingMetadata.write(value.`fundingFrom`, buf)
        FfiConverterTypeInitialTransactionMetadata.write(value.`initialTransaction`, buf)
        FfiConverterULong.write(value.`checkIn`, buf)
    }
}
