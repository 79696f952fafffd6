/*
 * Converts a SafeOp to and from a ByteBuffer as thirteen strings placed one after another, from
 * safe through entryPoint. Numeric-looking values such as the nonce, gas limits and fees travel as
 * strings, so nothing here parses them or checks their ranges. read, write and allocationSize must
 * all list the fields in the same order.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeSafeOp: FfiConverterRustBuffer<SafeOp> {
    override fun read(buf: ByteBuffer): SafeOp {
        // All thirteen arguments are decoded by the same string converter and passed by position.
        // The type system therefore cannot catch a reordering, and only the position links each
        // decoded string to its field in the constructor.
        return SafeOp(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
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
     * The total is the sum of the thirteen string sizes, in the same field order that write uses.
     * If a field were added to write but not counted here, the result would be smaller than the
     * bytes write actually emits.
     */
    override fun allocationSize(value: SafeOp) = (
            FfiConverterString.allocationSize(value.`safe`) +
            FfiConverterString.allocationSize(value.`nonce`) +
            FfiConverterString.allocationSize(value.`initCode`) +
            FfiConverterString.allocationSize(value.`callData`) +
            FfiConverterString.allocationSize(value.`verificationGasLimit`) +
            FfiConverterString.allocationSize(value.`callGasLimit`) +
            FfiConverterString.allocationSize(value.`preVerificationGas`) +
            FfiConverterString.allocationSize(value.`maxPriorityFeePerGas`) +
            FfiConverterString.allocationSize(value.`maxFeePerGas`) +
            FfiConverterString.allocationSize(value.`paymasterAndData`) +
            FfiConverterString.allocationSize(value.`validAfter`) +
            FfiConverterString.allocationSize(value.`validUntil`) +
            FfiConverterString.allocationSize(value.`entryPoint`)
    )

    /**
     * This order must mirror read exactly. For example, writing maxFeePerGas before
     * maxPriorityFeePerGas would still produce valid strings, but on decode it would silently swap
     * the two fee values.
     */
    override fun write(value: SafeOp, buf: ByteBuffer) {
            FfiConverterString.write(value.`safe`, buf)
            FfiConverterString.write(value.`nonce`, buf)
            FfiConverterString.write(value.`initCode`, buf)
            FfiConverterString.write(value.`callData`, buf)
            FfiConverterString.write(value.`verificationGasLimit`, buf)
            FfiConverterString.write(value.`callGasLimit`, buf)
            FfiConverterString.write(value.`preVerificationGas`, buf)
            FfiConverterString.write(value.`maxPriorityFeePerGas`, buf)
            FfiConverterString.write(value.`maxFeePerGas`, buf)
            FfiConverterString.write(value.`paymasterAndData`, buf)
            FfiConverterString.write(value.`validAfter`, buf)
            FfiConverterString.write(value.`validUntil`, buf)
            FfiConverterString.write(value.`entryPoint`, buf)
    }
}
