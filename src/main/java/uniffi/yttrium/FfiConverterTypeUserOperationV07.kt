/*
 * Converts a UserOperationV07 record to and from the byte buffer used across the FFI boundary,
 * handling each field with the converter for its type. The fields form one fixed sequence. read
 * passes decoded values to the constructor by position, and write emits them in that same
 * sequence. allocationSize adds up the encoded size of every field so a caller can size the buffer
 * before write fills it. Any change to the fields must be made in the same way in all three
 * methods, or the bytes will be read into the wrong fields.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * @suppress
 * */
object FfiConverterTypeUserOperationV07: FfiConverterRustBuffer<UserOperationV07> {
    override fun read(buf: ByteBuffer): UserOperationV07 {
        // Arguments are positional, and each read consumes bytes from the buffer's current
        // position. The order here must therefore match the order in write exactly, or later
        // fields will decode garbage.
        return UserOperationV07(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalTypeAddress.read(buf),
            FfiConverterOptionalTypeBytes.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalTypeAddress.read(buf),
            FfiConverterOptionalTypeU256.read(buf),
            FfiConverterOptionalTypeU256.read(buf),
            FfiConverterOptionalTypeBytes.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * Each term must correspond to exactly one write below. A missing term gives a buffer that is
     * too small for write, and an extra term leaves unused bytes.
     */
    override fun allocationSize(value: UserOperationV07) = (
            FfiConverterString.allocationSize(value.sender) +
            FfiConverterString.allocationSize(value.nonce) +
            FfiConverterOptionalTypeAddress.allocationSize(value.factory) +
            FfiConverterOptionalTypeBytes.allocationSize(value.factoryData) +
            FfiConverterString.allocationSize(value.callData) +
            FfiConverterString.allocationSize(value.callGasLimit) +
            FfiConverterString.allocationSize(value.verificationGasLimit) +
            FfiConverterString.allocationSize(value.preVerificationGas) +
            FfiConverterString.allocationSize(value.maxFeePerGas) +
            FfiConverterString.allocationSize(value.maxPriorityFeePerGas) +
            FfiConverterOptionalTypeAddress.allocationSize(value.paymaster) +
            FfiConverterOptionalTypeU256.allocationSize(value.paymasterVerificationGasLimit) +
            FfiConverterOptionalTypeU256.allocationSize(value.paymasterPostOpGasLimit) +
            FfiConverterOptionalTypeBytes.allocationSize(value.paymasterData) +
            FfiConverterString.allocationSize(value.signature)
    )

    /**
     * Optional fields go through the Optional converters so that a null value still takes its slot
     * in the sequence, keeping every later field aligned for read.
     */
    override fun write(value: UserOperationV07, buf: ByteBuffer) {
            FfiConverterString.write(value.sender, buf)
            FfiConverterString.write(value.nonce, buf)
            FfiConverterOptionalTypeAddress.write(value.factory, buf)
            FfiConverterOptionalTypeBytes.write(value.factoryData, buf)
            FfiConverterString.write(value.callData, buf)
            FfiConverterString.write(value.callGasLimit, buf)
            FfiConverterString.write(value.verificationGasLimit, buf)
            FfiConverterString.write(value.preVerificationGas, buf)
            FfiConverterString.write(value.maxFeePerGas, buf)
            FfiConverterString.write(value.maxPriorityFeePerGas, buf)
            FfiConverterOptionalTypeAddress.write(value.paymaster, buf)
            FfiConverterOptionalTypeU256.write(value.paymasterVerificationGasLimit, buf)
            FfiConverterOptionalTypeU256.write(value.paymasterPostOpGasLimit, buf)
            FfiConverterOptionalTypeBytes.write(value.paymasterData, buf)
            FfiConverterString.write(value.signature, buf)
    }
}
