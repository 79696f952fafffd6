/*
 * Moves a Transaction through a ByteBuffer as seven strings in a fixed order: chainId, from, to,
 * value, input, gasLimit, nonce. read, allocationSize and write each walk this same field list, so
 * adding or reordering a field means changing all three together.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeTransaction: FfiConverterRustBuffer<Transaction> {
    override fun read(buf: ByteBuffer): Transaction {
        // All seven arguments are Strings passed by position, so a mismatch with the constructor's
        // order would still compile but would put values in the wrong fields.
        return Transaction(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            )
    }

    /**
     * Adds up each string's own encoded size so the buffer has room for every field.
     */
    override fun allocationSize(value: Transaction) = (
            FfiConverterString.allocationSize(value.`chainId`) +
            FfiConverterString.allocationSize(value.`from`) +
            FfiConverterString.allocationSize(value.`to`) +
            FfiConverterString.allocationSize(value.`value`) +
            FfiConverterString.allocationSize(value.`input`) +
            FfiConverterString.allocationSize(value.`gasLimit`) +
            FfiConverterString.allocationSize(value.`nonce`)
    )

    override fun write(value: Transaction, buf: ByteBuffer) {
            FfiConverterString.write(value.`chainId`, buf)
            FfiConverterString.write(value.`from`, buf)
            FfiConverterString.write(value.`to`, buf)
            FfiConverterString.write(value.`value`, buf)
            FfiConverterString.write(value.`input`, buf)
            FfiConverterString.write(value.`gasLimit`, buf)
            FfiConverterString.write(value.`nonce`, buf)
    }
}
