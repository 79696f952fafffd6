/*
 * Maps UpdateParams to and from a one-field JSON object through Moshi, where updateAuth is a
 * required non-null string. Reading ignores unknown names and throws a JsonDataException when the
 * value is null or absent. Writing emits only updateAuth.
 */
package com.valtatix.android.internal.common.model.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CoreNotifyParams_UpdateParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoreNotifyParams.UpdateParams>() {
    /**
     * Options pre-encodes the name so selectName can match it without building a String for every
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("updateAuth")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "updateAuth"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CoreNotifyParams.UpdateParams)"

    override fun fromJson(reader: JsonReader): CoreNotifyParams.UpdateParams {
        var updateAuth: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> updateAuth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateAuth", "updateAuth", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here with updateAuth still null means the name never appeared, as in
        // {"other":1}, and missingProperty throws.
        return CoreNotifyParams.UpdateParams(
            updateAuth = updateAuth ?: throw Util.missingProperty("updateAuth", "updateAuth", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CoreNotifyParams.UpdateParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updateAuth")
        stringAdapter.toJson(writer, value_.updateAuth)
        writer.endObject()
    }
}
