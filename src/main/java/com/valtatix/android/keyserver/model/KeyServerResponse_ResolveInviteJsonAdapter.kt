/*
 * Reads and writes the ResolveInvite response, a JSON object whose single required field is
 * inviteKey, using Moshi's string adapter for the value.
 */
package com.valtatix.android.keyserver.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class KeyServerResponse_ResolveInviteJsonAdapter(moshi: Moshi) : JsonAdapter<KeyServerResponse.ResolveInvite>() {
    /**
     * selectName returns 0 for inviteKey and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("inviteKey")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "inviteKey")

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(KeyServerResponse.ResolveInvite)")
    }

    override fun fromJson(reader: JsonReader): KeyServerResponse.ResolveInvite {
        reader.beginObject()
        // This stays null until an inviteKey entry is read; if the key repeats, the last value
        // wins.
        var inviteKey: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    inviteKey = stringAdapter.fromJson(reader)
                    // A present but null inviteKey fails here as an unexpected null; an object
                    // without the key fails later as a missing property, so {} never yields a
                    // ResolveInvite.
                    if (inviteKey == null) {
                        throw Util.unexpectedNull(
                            "inviteKey",
                            "inviteKey",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        if (inviteKey == null) {
            throw Util.missingProperty("inviteKey", "inviteKey", reader)
        }
        return KeyServerResponse.ResolveInvite(inviteKey)
    }

    override fun toJson(writer: JsonWriter, value_: KeyServerResponse.ResolveInvite?) {
        // Null input is rejected; wrap the adapter with nullSafe() when the value may be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("inviteKey")
        stringAdapter.toJson(writer, value_.inviteKey)
        writer.endObject()
    }
}
