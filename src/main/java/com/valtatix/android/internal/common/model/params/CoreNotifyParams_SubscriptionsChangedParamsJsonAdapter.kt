/*
 * Reads and writes SubscriptionsChangedParams as a JSON object holding one required string,
 * subscriptionsChangedAuth, through Moshi. The options table and string adapter are built once per
 * adapter and reused on every call. fromJson fails on a null or absent value, and toJson emits
 * only that field.
 */
package com.valtatix.android.internal.common.model.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CoreNotifyParams_SubscriptionsChangedParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoreNotifyParams.SubscriptionsChangedParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subscriptionsChangedAuth")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "subscriptionsChangedAuth"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CoreNotifyParams.SubscriptionsChangedParams)"

    override fun fromJson(reader: JsonReader): CoreNotifyParams.SubscriptionsChangedParams {
        var subscriptionsChangedAuth: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here rather than being stored, so the
                // missing-property check below only fires when the name never appears.
                0 -> subscriptionsChangedAuth = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("subscriptionsChangedAuth", "subscriptionsChangedAuth", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so an enclosing parse resumes right after this
        // object.
        reader.endObject()
        return CoreNotifyParams.SubscriptionsChangedParams(
            subscriptionsChangedAuth = subscriptionsChangedAuth ?: throw Util.missingProperty("subscriptionsChangedAuth", "subscriptionsChangedAuth", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CoreNotifyParams.SubscriptionsChangedParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptionsChangedAuth")
        stringAdapter.toJson(writer, value_.subscriptionsChangedAuth)
        writer.endObject()
    }
}
