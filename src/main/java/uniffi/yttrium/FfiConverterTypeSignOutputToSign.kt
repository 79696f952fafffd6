package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeSignOutputToSign: FfiConverterRustBuffer<SignOutputToSign> {
    /**
     * Arguments are evaluated left to right, so each read moves the buffer past one field.
     * Swapping the two string reads would silently exchange hash and domain.
     */
    override fun read(buf: ByteBuffer): SignOutputToSign {
        return SignOutputToSign(
            FfiConverterString.read(buf),
            FfiConverterTypeSafeOp.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: SignOutputToSign) = (
            FfiConverterString.allocationSize(value.hash) +
            FfiConverterTypeSafeOp.allocationSize(value.safeOp) +
            FfiConverterString.allocationSize(value.domain)
    )

    override fun write(value: SignOutputToSign, buf: ByteBuffer) {
            FfiConverterString.write(value.hash, buf)
            FfiConverterTypeSafeOp.write(value.safeOp, buf)
            FfiConverterString.write(value.domain, buf)
    }
}
