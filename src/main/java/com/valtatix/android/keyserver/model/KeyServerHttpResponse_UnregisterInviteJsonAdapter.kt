/*
 * Maps the UnregisterInvite key server response to and from JSON through Moshi; status is
 * required, while error and value are optional. fromJson collects fields in local variables and
 * builds the model only after the closing brace, so a missing status is reported instead of
 * yielding a partly built object. toJson writes all three names whatever their values.
 */
package com.valtatix.android.keyserver.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class KeyServerHttpResponse_UnregisterInviteJsonAdapter(moshi: Moshi) : JsonAdapter<KeyServerHttpResponse.UnregisterInvite>() {
    /**
     * Index order here must match the when branches in fromJson: status is 0, error is 1 and value
     * is 2, and any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "error", "value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    private val nullableErrorAdapter: JsonAdapter<KeyServerHttpResponse.Error?> = moshi.adapter(KeyServerHttpResponse.Error::class.java, emptySet(), "error")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "value")

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(KeyServerHttpResponse.UnregisterInvite)")
    }

    override fun fromJson(reader: JsonReader): KeyServerHttpResponse.UnregisterInvite {
        reader.beginObject()
        var status: String? = null
        var error: KeyServerHttpResponse.Error? = null
        var value: String? = null
        while (reader.hasNext()) {
            // Unknown names have both name and value skipped, so {"status":"ok","extra":1} still
            // parses.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = stringAdapter.fromJson(reader)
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
        // This is reached when the object had no status key at all, for example {"error":null};
        // error and value just stay null when absent.
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        return KeyServerHttpResponse.UnregisterInvite(status, error, value)
    }

    override fun toJson(writer: JsonWriter, value_: KeyServerHttpResponse.UnregisterInvite?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        // A null error or value is passed to its adapter, which writes a JSON null; whether the
        // name then appears depends on the writer's null serialization setting.
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
