package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeSignStep3Params: FfiConverterRustBuffer<SignStep3Params> {
    override fun read(buf: ByteBuffer): SignStep3Params {
        return SignStep3Params(
            FfiConverterString.read(buf),
            FfiConverterTypeDoSendTransactionParams.read(buf),
        )
    }

    override fun allocationSize(value: SignStep3Params) = (
            FfiConverterString.allocationSize(value.signature) +
            FfiConverterTypeDoSendTransactionParams.allocationSize(value.doSendTransactionParams)
    )

    /**
     * The write order must mirror the constructor argument order in read, or a round trip would
     * hand the wrong bytes to each field.
     */
    override fun write(value: SignStep3Params, buf: ByteBuffer) {
            FfiConverterString.write(value.signature, buf)
            FfiConverterTypeDoSendTransactionParams.write(value.doSendTransactionParams, buf)
    }
}
