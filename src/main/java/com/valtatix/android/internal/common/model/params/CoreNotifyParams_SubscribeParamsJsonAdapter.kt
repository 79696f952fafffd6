/*
 * Converts between SubscribeParams and a JSON object through Moshi, where subscriptionAuth is the
 * only field and must be a non-null string. fromJson matches each name against the options table,
 * hands the matching value to the string adapter and skips every other name; toJson writes that
 * single field back.
 */
package com.valtatix.android.internal.common.model.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CoreNotifyParams_SubscribeParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoreNotifyParams.SubscribeParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subscriptionAuth")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "subscriptionAuth"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CoreNotifyParams.SubscribeParams)"

    override fun fromJson(reader: JsonReader): CoreNotifyParams.SubscribeParams {
        var subscriptionAuth: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "subscriptionAuth" and -1 for any other name, and if the key
            // repeats, the last value wins.
            when (reader.selectName(options)) {
                0 -> subscriptionAuth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionAuth", "subscriptionAuth",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"subscriptionAuth":"a","x":1}, x is skipped and the result holds "a", while for {}
        // the missing field throws instead of building an object.
        return CoreNotifyParams.SubscribeParams(
            subscriptionAuth = subscriptionAuth ?: throw Util.missingProperty("subscriptionAuth", "subscriptionAuth", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CoreNotifyParams.SubscribeParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptionAuth")
        stringAdapter.toJson(writer, value_.subscriptionAuth)
        writer.endObject()
    }
}
