/*
 * Converts SolanaSignTransactionResult to and from JSON with a required "signature" and an
 * optional "transaction". While reading, a bitmask tracks whether "transaction" appeared. When it
 * did, the plain constructor is called. Otherwise a reflected defaults constructor receives the
 * mask, so the declared default applies. That constructor is cached in constructorRef after the
 * first such read.
 */
package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SolanaSignTransactionResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SolanaSignTransactionResult>() {
    /**
     * Cached lookup of the defaults constructor. Volatile makes a constructor stored by one thread
     * visible to others, though racing threads may each look it up once.
     */
    @Volatile
    var constructorRef: Constructor<SolanaSignTransactionResult>? = null

    val options: JsonReader.Options = JsonReader.Options.of("signature", "transaction")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "signature",
        )
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "transaction",
        )

    override fun toString(): String = "GeneratedJsonAdapter(SolanaSignTransactionResult)"

    override fun fromJson(reader: JsonReader): SolanaSignTransactionResult {
        reader.beginObject()
        var signature: String? = null
        var transaction: String? = null
        // Bit set means the parameter was absent and its default value is used
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    signature =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "signature",
                            "signature",
                            reader,
                        )
                1 -> {
                    transaction = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1, the bit for parameter index 1. For example, -1 and 0xfffffffd
                    // leaves 0xfffffffd, marking transaction as supplied, even when its JSON value
                    // was null.
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only transaction has a default, so this value means every parameter was present and the
        // ordinary constructor is enough.
        if (mask == 0xfffffffd.toInt()) {
            return SolanaSignTransactionResult(
                signature ?: throw Util.missingProperty("signature", "signature", reader),
                transaction,
            )
        }
        // Use the synthetic defaults constructor so absent parameters take their declared defaults
        val localConstructor: Constructor<SolanaSignTransactionResult> =
            this.constructorRef
                ?: SolanaSignTransactionResult::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
        // Here the mask is still -1, so bit 1 tells the constructor to use transaction's default
        // of null. The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot.
        return localConstructor.newInstance(
            signature ?: throw Util.missingProperty("signature", "signature", reader),
            transaction,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SolanaSignTransactionResult?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("signature")
        stringAdapter.toJson(writer, value_.signature)
        writer.name("transaction")
        // The name is always written, and a null transaction is passed to the nullable adapter
        // rather than being skipped here.
        nullableStringAdapter.toJson(writer, value_.transaction)
        writer.endObject()
    }
}
