/*
 * Serializes a StatusResponsePendingObject to and from a ByteBuffer as two ULong fields, createdAt
 * then checkIn.
 */
package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeStatusResponsePendingObject: FfiConverterRustBuffer<StatusResponsePendingObject> {
    override fun read(buf: ByteBuffer): StatusResponsePendingObject {
        // Both fields have the same type, so swapping the two reads or the two writes would raise
        // no error and would silently exchange createdAt and checkIn.
        return StatusResponsePendingObject(
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            )
    }

    override fun allocationSize(value: StatusResponsePendingObject) = (
            FfiConverterULong.allocationSize(value.`createdAt`) +
            FfiConverterULong.allocationSize(value.`checkIn`)
    )

    override fun write(value: StatusResponsePendingObject, buf: ByteBuffer) {
            FfiConverterULong.write(value.`createdAt`, buf)
            FfiConverterULong.write(value.`checkIn`, buf)
    }
}
