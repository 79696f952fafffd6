package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeSignOutputObject: FfiConverterRustBuffer<SignOutputObject> {
    /**
     * Fields are read in the order write puts them: toSign, then signStep3Params. Swapping either
     * side misreads every later byte.
     */
    override fun read(buf: ByteBuffer): SignOutputObject {
        return SignOutputObject(
            FfiConverterTypeSignOutputToSign.read(buf),
            FfiConverterTypeSignStep3Params.read(buf),
        )
    }

    override fun allocationSize(value: SignOutputObject) = (
            FfiConverterTypeSignOutputToSign.allocationSize(value.toSign) +
            FfiConverterTypeSignStep3Params.allocationSize(value.signStep3Params)
    )

    override fun write(value: SignOutputObject, buf: ByteBuffer) {
            FfiConverterTypeSignOutputToSign.write(value.toSign, buf)
            FfiConverterTypeSignStep3Params.write(value.signStep3Params, buf)
    }
}
