/*
 * Reads and writes CoreNotifyParams.GetNotificationsParams as a JSON object with the single string
 * field "auth", handing the string itself to the adapter Moshi supplies for String. fromJson must
 * see a whole object: unknown keys are skipped, and "auth" is required and may not be null, each
 * failure raising Moshi's data exception with the reader's path. toJson rejects a null value
 * outright.
 */
package com.valtatix.android.internal.common.model.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreNotifyParams_GetNotificationsParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CoreNotifyParams.GetNotificationsParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of("auth")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "auth")

    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("CoreNotifyParams.GetNotificationsParams").append(')') }

    override fun fromJson(reader: JsonReader): CoreNotifyParams.GetNotificationsParams {
        var auth1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If "auth" appears twice, the later value replaces the earlier one.
                    auth1 = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("auth", "auth", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CoreNotifyParams.GetNotificationsParams(
            auth = auth1
                ?: throw Util.missingProperty("auth", "auth", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CoreNotifyParams.GetNotificationsParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("auth")
        stringAdapter.toJson(writer, value_.auth)
        writer.endObject()
    }
}
