/*
 * Maps CoreNotifyParams.MessageParams to a one-key JSON object, "messageAuth", and back. fromJson
 * consumes one object, keeps the value of "messageAuth", discards other keys along with their
 * values, and fails if that key is null or absent. toJson writes the same key from the object's
 * property, so output always has exactly one field.
 */
package com.valtatix.android.internal.common.model.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreNotifyParams_MessageParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CoreNotifyParams.MessageParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of("messageAuth")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "messageAuth")

    /**
     * 52 matches the result's length: 21 characters of prefix, 30 of class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("CoreNotifyParams.MessageParams").append(')') }

    override fun fromJson(reader: JsonReader): CoreNotifyParams.MessageParams {
        var messageAuth1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    messageAuth1 = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("messageAuth", "messageAuth", reader)
                }
                -1 -> {
                    // Both calls are needed; skipping only the name would leave the reader on a
                    // value when selectName next expects a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CoreNotifyParams.MessageParams(
            messageAuth = messageAuth1
                ?: throw Util.missingProperty("messageAuth", "messageAuth", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CoreNotifyParams.MessageParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageAuth")
        stringAdapter.toJson(writer, value_.messageAuth)
        writer.endObject()
    }
}
