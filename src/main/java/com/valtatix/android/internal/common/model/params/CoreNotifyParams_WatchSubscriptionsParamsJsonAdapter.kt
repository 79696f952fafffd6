/*
 * Serialises WatchSubscriptionsParams as a JSON object whose single required string field is
 * watchSubscriptionsAuth, using Moshi. fromJson collects the field into a nullable local while
 * skipping unknown names, then builds the object only if a value was seen. toJson refuses a null
 * value and otherwise writes the one field.
 */
package com.valtatix.android.internal.common.model.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CoreNotifyParams_WatchSubscriptionsParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoreNotifyParams.WatchSubscriptionsParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("watchSubscriptionsAuth")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "watchSubscriptionsAuth"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CoreNotifyParams.WatchSubscriptionsParams)"

    override fun fromJson(reader: JsonReader): CoreNotifyParams.WatchSubscriptionsParams {
        // This stays null until the name is read, which lets the constructor call below tell an
        // absent field from one that is present.
        var watchSubscriptionsAuth: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> watchSubscriptionsAuth = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("watchSubscriptionsAuth", "watchSubscriptionsAuth", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CoreNotifyParams.WatchSubscriptionsParams(
            watchSubscriptionsAuth = watchSubscriptionsAuth ?: throw Util.missingProperty("watchSubscriptionsAuth", "watchSubscriptionsAuth", reader)
        )
    }

    /**
     * The value is checked before beginObject, so a null argument leaves the writer untouched.
     */
    override fun toJson(writer: JsonWriter, value_: CoreNotifyParams.WatchSubscriptionsParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("watchSubscriptionsAuth")
        stringAdapter.toJson(writer, value_.watchSubscriptionsAuth)
        writer.endObject()
    }
}
