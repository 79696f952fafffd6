/*
 * Converts OwnerSignature to and from bytes as two strings, owner first and then signature, in the
 * same order both ways; allocationSize adds the two string sizes so the buffer can be reserved
 * before write.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeOwnerSignature: FfiConverterRustBuffer<OwnerSignature> {
    override fun read(buf: ByteBuffer): OwnerSignature {
        return OwnerSignature(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: OwnerSignature) = (
            FfiConverterString.allocationSize(value.`owner`) +
            FfiConverterString.allocationSize(value.`signature`)
    )

    override fun write(value: OwnerSignature, buf: ByteBuffer) {
        FfiConverterString.write(value.`owner`, buf)
        FfiConverterString.write(value.`signature`, buf)
    }
}
