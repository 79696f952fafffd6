package uniffi.yttrium

import com.sun.jna.Pointer
import java.nio.ByteBuffer

/**
 * Passed as a raw native pointer rather than as serialized fields. lift wraps that pointer in a
 * new Erc6492Client.
 */
public object FfiConverterTypeErc6492Client: FfiConverter<Erc6492Client, Pointer> {

    override fun lower(value: Erc6492Client): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): Erc6492Client {
        return Erc6492Client(value)
    }

    override fun read(buf: ByteBuffer): Erc6492Client {
        // The Long integer read at the current offset stores the pointer itself.
        // com.sun.jna.Pointer takes a long for its internal pointer value,
        // so the read data maps directly onto the native object.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * A pointer is stored as one 8-byte long, matching the getLong and putLong calls in read and
     * write.
     */
    override fun allocationSize(value: Erc6492Client) = 8UL

    override fun write(value: Erc6492Client, buf: ByteBuffer) {
        // When writing as a byte stream, the only option is to use a `com.sun.jna.Pointer` with
        // a nativeValue that is used when lowering to an FFI.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
