/*
 * Serializes DoSendTransactionParams as a nested user operation followed by the validAfter and
 * validUntil strings, and hands the user operation to FfiConverterTypeUserOperationV07.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeDoSendTransactionParams: FfiConverterRustBuffer<DoSendTransactionParams> {
    override fun read(buf: ByteBuffer): DoSendTransactionParams {
        return DoSendTransactionParams(
            FfiConverterTypeUserOperationV07.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * The total is the user operation's own size plus both string sizes, which matches exactly
     * what write emits.
     */
    override fun allocationSize(value: DoSendTransactionParams): ULong = (
            FfiConverterTypeUserOperationV07.allocationSize(value.`userOp`) +
                    FfiConverterString.allocationSize(value.`validAfter`) +
                    FfiConverterString.allocationSize(value.`validUntil`)
            )

    override fun write(value: DoSendTransactionParams, buf: ByteBuffer) {
        // The user operation is written first so that read can decode it before the two strings.
        FfiConverterTypeUserOperationV07.write(value.`userOp`, buf)
        FfiConverterString.write(value.`validAfter`, buf)
        FfiConverterString.write(value.`validUntil`, buf)
    }
}
