/*
 * Converts a PreparedSendTransaction record to and from a ByteBuffer as four fields in a fixed
 * order: safe op, domain string, hash string, then send parameters. Each field goes to its own
 * converter, so the record layout is just those encodings placed end to end.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypePreparedSendTransaction: FfiConverterRustBuffer<PreparedSendTransaction> {
    override fun read(buf: ByteBuffer): PreparedSendTransaction {
        // The constructor arguments are positional, so this read order must match both the
        // constructor's parameter order and the order used by write. Because domain and hash are
        // both strings, swapping them would still compile but would exchange their values.
        return PreparedSendTransaction(
            FfiConverterTypeSafeOp!!.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeDoSendTransactionParams!!.read(buf),
        )
    }

    override fun allocationSize(value: PreparedSendTransaction) = (
            FfiConverterTypeSafeOp!!.allocationSize(value.`safeOp`) +
            FfiConverterString.allocationSize(value.`domain`) +
            FfiConverterString.allocationSize(value.`hash`) +
            FfiConverterTypeDoSendTransactionParams!!.allocationSize(value.`doSendTransactionParams`)
    )

    override fun write(value: PreparedSendTransaction, buf: ByteBuffer) {
            FfiConverterTypeSafeOp!!.write(value.`safeOp`, buf)
            FfiConverterString.write(value.`domain`, buf)
            FfiConverterString.write(value.`hash`, buf)
            FfiConverterTypeDoSendTransactionParams!!.write(value.`doSendTransactionParams`, buf)
    }
}
