/*
 * Converts a CoreNotifyParams.DeleteParams to and from a JSON object holding one string key,
 * "deleteAuth". Reading walks the object's keys against the prepared options, keeps that key's
 * value and skips every other key, then builds the object once the closing brace is consumed;
 * writing emits only that key. The property must be present and non-null in both directions.
 */
package com.valtatix.android.internal.common.model.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreNotifyParams_DeleteParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CoreNotifyParams.DeleteParams>() {

    /**
     * selectName returns 0 for "deleteAuth" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deleteAuth")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deleteAuth")

    /**
     * Capacity 51 is the exact result length: 21 for "GeneratedJsonAdapter(", 29 for the class
     * name and 1 for ")".
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("CoreNotifyParams.DeleteParams").append(')') }

    override fun fromJson(reader: JsonReader): CoreNotifyParams.DeleteParams {
        var deleteAuth1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deleteAuth1 = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deleteAuth", "deleteAuth", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CoreNotifyParams.DeleteParams(
            deleteAuth = deleteAuth1
                ?: throw Util.missingProperty("deleteAuth", "deleteAuth", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CoreNotifyParams.DeleteParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deleteAuth")
        stringAdapter.toJson(writer, value_.deleteAuth)
        writer.endObject()
    }
}
