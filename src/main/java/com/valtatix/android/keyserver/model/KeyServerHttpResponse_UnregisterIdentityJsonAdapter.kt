/*
 * Converts the UnregisterIdentity key server response between JSON and its model with Moshi.
 * Reading walks the object once, sends each known name to its field adapter and drops unknown
 * names, then builds the model. Writing emits the same three names in a fixed order. The field
 * adapters are looked up once from the Moshi instance at construction and reused on every call.
 */
package com.valtatix.android.keyserver.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class KeyServerHttpResponse_UnregisterIdentityJsonAdapter(moshi: Moshi) : JsonAdapter<KeyServerHttpResponse.UnregisterIdentity>() {
    /**
     * Position in this list is the index selectName returns, so the when branches below depend on
     * the order status, error, value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "error", "value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    private val nullableErrorAdapter: JsonAdapter<KeyServerHttpResponse.Error> = moshi.adapter(KeyServerHttpResponse.Error::class.java, emptySet(), "error")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

    /**
     * The capacity of 62 equals the length of the label appended.
     */
    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(KeyServerHttpResponse.UnregisterIdentity)")
    }

    override fun fromJson(reader: JsonReader): KeyServerHttpResponse.UnregisterIdentity {
        reader.beginObject()
        var status: String? = null
        var error: KeyServerHttpResponse.Error? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    // An explicit JSON null for status fails here, while an absent key is caught
                    // after the loop; a repeated key keeps its last value.
                    if (status == null) {
                        throw Util.unexpectedNull(
                            "status",
                            "status",
                            reader
                        )
                    }
                }
                1 -> {
                    error = nullableErrorAdapter.fromJson(reader)
                }
                2 -> {
                    value = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        return KeyServerHttpResponse.UnregisterIdentity(status, error, value)
    }

    override fun toJson(writer: JsonWriter, value_: KeyServerHttpResponse.UnregisterIdentity?) {
        // This fails rather than writing a null object; callers that need null support wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
