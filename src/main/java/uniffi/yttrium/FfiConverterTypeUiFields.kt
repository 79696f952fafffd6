/*
 * Serializes UiFields by chaining seven converters: a PrepareResponseAvailable, a sequence of
 * TxnDetails, an Amount, a sequence of TransactionFee, an Amount, a single TxnDetails and a final
 * Amount. read, allocationSize and write all follow this one order, which fixes the byte layout.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeUiFields: FfiConverterRustBuffer<UiFields> {
    override fun read(buf: ByteBuffer): UiFields {
        // The three Amount fields sit at positions three, five and seven; since they share a type,
        // misordering them would decode without error but assign the wrong totals.
        return UiFields(
            FfiConverterTypePrepareResponseAvailable.read(buf),
            FfiConverterSequenceTypeTxnDetails.read(buf),
            FfiConverterTypeAmount.read(buf),
            FfiConverterSequenceTypeTransactionFee.read(buf),
            FfiConverterTypeAmount.read(buf),
            FfiConverterTypeTxnDetails.read(buf),
            FfiConverterTypeAmount.read(buf),
            )
    }

    override fun allocationSize(value: UiFields) = (
            FfiConverterTypePrepareResponseAvailable.allocationSize(value.`routeResponse`) +
            FfiConverterSequenceTypeTxnDetails.allocationSize(value.`route`) +
            FfiConverterTypeAmount.allocationSize(value.`localRouteTotal`) +
            FfiConverterSequenceTypeTransactionFee.allocationSize(value.`bridge`) +
            FfiConverterTypeAmount.allocationSize(value.`localBridgeTotal`) +
            FfiConverterTypeTxnDetails.allocationSize(value.`initial`) +
            FfiConverterTypeAmount.allocationSize(value.`localTotal`)
    )

    /**
     * Writes must stay in exactly the order that read consumes them.
     */
    override fun write(value: UiFields, buf: ByteBuffer) {
            FfiConverterTypePrepareResponseAvailable.write(value.`routeResponse`, buf)
            FfiConverterSequenceTypeTxnDetails.write(value.`route`, buf)
            FfiConverterTypeAmount.write(value.`localRouteTotal`, buf)
            FfiConverterSequenceTypeTransactionFee.write(value.`bridge`, buf)
            FfiConverterTypeAmount.write(value.`localBridgeTotal`, buf)
            FfiConverterTypeTxnDetails.write(value.`initial`, buf)
            FfiConverterTypeAmount.write(value.`localTotal`, buf)
    }
}
