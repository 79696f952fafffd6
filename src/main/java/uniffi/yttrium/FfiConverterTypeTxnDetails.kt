/*
 * Serializes TxnDetails by chaining nested converters: a fee-estimated transaction, then the hash
 * string to sign, then a TransactionFee, which itself holds two Amounts. Each method calls these
 * converters in that same order.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeTxnDetails: FfiConverterRustBuffer<TxnDetails> {
    override fun read(buf: ByteBuffer): TxnDetails {
        return TxnDetails(
            FfiConverterTypeFeeEstimatedTransaction.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeTransactionFee.read(buf),
            )
    }

    /**
     * The size is the sum of what the nested converters report, so it depends on the contents of
     * the nested values.
     */
    override fun allocationSize(value: TxnDetails) = (
            FfiConverterTypeFeeEstimatedTransaction.allocationSize(value.`transaction`) +
            FfiConverterString.allocationSize(value.`transactionHashToSign`) +
            FfiConverterTypeTransactionFee.allocationSize(value.`fee`)
    )

    override fun write(value: TxnDetails, buf: ByteBuffer) {
            FfiConverterTypeFeeEstimatedTransaction.write(value.`transaction`, buf)
            FfiConverterString.write(value.`transactionHashToSign`, buf)
            FfiConverterTypeTransactionFee.write(value.`fee`, buf)
    }
}
