package uniffi.yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeStatusResponseCompleted: FfiConverterRustBuffer<StatusResponseCompleted> {
    /**
     * There is a single ULong field, so the size is whatever FfiConverterULong reports, with no
     * tag added here.
     */
    override fun read(buf: ByteBuffer): StatusResponseCompleted {
        return StatusResponseCompleted(
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: StatusResponseCompleted) = (
            FfiConverterULong.allocationSize(value.createdAt)
    )

    override fun write(value: StatusResponseCompleted, buf: ByteBuffer) {
            FfiConverterULong.write(value.createdAt, buf)
    }
}
