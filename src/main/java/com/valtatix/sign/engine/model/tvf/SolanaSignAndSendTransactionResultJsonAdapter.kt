/*
 * Converts SolanaSignAndSendTransactionResult to and from a JSON object holding one "signature"
 * string, using Moshi's String adapter for the value. Reading matches each name against the
 * options table, keeps the last signature seen, skips unknown names, and builds the result only
 * after the object closes.
 */
package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SolanaSignAndSendTransactionResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SolanaSignAndSendTransactionResult>() {
    val options: JsonReader.Options = JsonReader.Options.of("signature")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "signature",
        )

    override fun toString(): String = "GeneratedJsonAdapter(SolanaSignAndSendTransactionResult)"

    override fun fromJson(reader: JsonReader): SolanaSignAndSendTransactionResult {
        reader.beginObject()
        var signature: String? = null
        while (reader.hasNext()) {
            // selectName gives 0 for "signature" and -1 for any other name; a JSON null signature
            // fails at once instead of being stored.
            when (reader.selectName(options)) {
                0 ->
                    signature =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "signature",
                            "signature",
                            reader,
                        )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing signature fails only here, after endObject, so {} raises a missing-property
        // error rather than yielding a partial result.
        return SolanaSignAndSendTransactionResult(signature ?: throw Util.missingProperty("signature", "signature", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SolanaSignAndSendTransactionResult?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("signature")
        stringAdapter.toJson(writer, value_.signature)
        writer.endObject()
    }
}
