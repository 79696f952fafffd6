package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * The tags are 1 = Rpc, 2 = PendingTransaction and 3 = Failed, and write must emit the same
 * numbers.
 */
public object FfiConverterTypeSendTransactionError : FfiConverterRustBuffer<SendTransactionException> {
    override fun read(buf: ByteBuffer): SendTransactionException {
        return when(buf.getInt()) {
            1 -> SendTransactionException.Rpc(
                FfiConverterString.read(buf),
            )
            2 -> SendTransactionException.PendingTransaction(
                FfiConverterString.read(buf),
            )
            // Failed carries no fields, so only its tag is consumed.
            3 -> SendTransactionException.Failed(
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Failed takes just the 4-byte tag, while Rpc and PendingTransaction add their single string.
     */
    override fun allocationSize(value: SendTransactionException) = when(value) {
        is SendTransactionException.Rpc -> {
            (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
        }
        is SendTransactionException.PendingTransaction -> {
            (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
        }
        is SendTransactionException.Failed -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
    }

    override fun write(value: SendTransactionException, buf: ByteBuffer) {
        when(value) {
            is SendTransactionException.Rpc -> {
                buf.putInt(1)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is SendTransactionException.PendingTransaction -> {
                buf.putInt(2)
                FfiConverterString.write(value.v1, buf)
                Unit
            }
            is SendTransactionException.Failed -> {
                // Failed writes its tag alone, matching the 4 bytes counted in allocationSize.
                buf.putInt(3)
                Unit
            }
        }
    }
}
