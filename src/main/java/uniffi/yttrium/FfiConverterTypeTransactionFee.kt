/*
 * Serializes a TransactionFee as two Amount values, fee then localFee, handing both to
 * FfiConverterTypeAmount.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeTransactionFee: FfiConverterRustBuffer<TransactionFee> {
    override fun read(buf: ByteBuffer): TransactionFee {
        // Reads in the same order that write emits; because both fields are Amounts, a swapped
        // order would not fail but would exchange fee and localFee.
        return TransactionFee(
            FfiConverterTypeAmount.read(buf),
            FfiConverterTypeAmount.read(buf),
            )
    }

    override fun allocationSize(value: TransactionFee) = (
            FfiConverterTypeAmount.allocationSize(value.`fee`) +
            FfiConverterTypeAmount.allocationSize(value.`localFee`)
    )

    override fun write(value: TransactionFee, buf: ByteBuffer) {
            FfiConverterTypeAmount.write(value.`fee`, buf)
            FfiConverterTypeAmount.write(value.`localFee`, buf)
    }
}
