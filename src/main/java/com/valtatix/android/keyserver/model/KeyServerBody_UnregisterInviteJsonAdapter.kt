/*
 * Converts KeyServerBody.UnregisterInvite to and from a JSON object holding a single idAuth
 * string. Field names are matched through a prebuilt options table, and the string value is
 * handled by Moshi's String adapter.
 */
package com.valtatix.android.keyserver.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class KeyServerBody_UnregisterInviteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KeyServerBody.UnregisterInvite>() {
    /**
     * Index 0 here matches the 0 branch in fromJson, and selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("idAuth")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "idAuth")

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(KeyServerBody.UnregisterInvite)")
    }

    override fun fromJson(reader: JsonReader): KeyServerBody.UnregisterInvite {
        var idAuth: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for idAuth fails here, while an absent key fails only at
                // construction below.
                0 -> idAuth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idAuth",
                        "idAuth", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated idAuth key overwrites the earlier value, so the last one is used.
        return KeyServerBody.UnregisterInvite(
            idAuth = idAuth ?: throw Util.missingProperty("idAuth", "idAuth", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: KeyServerBody.UnregisterInvite?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idAuth")
        stringAdapter.toJson(writer, value_.idAuth)
        writer.endObject()
    }
}
