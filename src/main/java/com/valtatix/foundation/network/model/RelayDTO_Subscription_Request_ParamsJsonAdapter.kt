/*
 * Converts between RelayDTO.Subscription.Request.Params and a JSON object whose "id" holds the
 * subscription ID and whose "data" holds the subscription payload. The ID is read and written
 * through the adapter that Moshi resolves for SubscriptionId with the SubscriptionIdAdapter
 * qualifier. Neither parameter has a default, so the constructor is always called directly, with
 * no mask or reflection.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.common.adapters.SubscriptionIdAdapter
import com.valtatix.foundation.common.model.SubscriptionId
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RelayDTO_Subscription_Request_ParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<RelayDTO.Subscription.Request.Params>() {
    private val options = JsonReader.Options.of("id", "data")
    /**
     * Moshi looks up this adapter by the type together with the qualifier annotation, so the ID is
     * handled by whatever is registered for that qualifier and not by a plain SubscriptionId
     * adapter.
     */
    private val subscriptionIdAdapter =
        moshi.adapter<SubscriptionId>(SubscriptionId::class.java,
        setOf(SubscriptionIdAdapter.Qualifier()), "subscriptionId")
    private val subscriptionDataAdapter =
        moshi.adapter<RelayDTO.Subscription.Request.Params.SubscriptionData>(RelayDTO.Subscription.Request.Params.SubscriptionData::class.java,
        emptySet(), "subscriptionData")

    override fun toString(): String {
        return buildString(58) {
            append("GeneratedJsonAdapter(").append("RelayDTO.Subscription.Request.Params").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): RelayDTO.Subscription.Request.Params {
        var subscriptionId: SubscriptionId? = null
        var subscriptionData: RelayDTO.Subscription.Request.Params.SubscriptionData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages give the Kotlin property name first and then the JSON key, for
                // example "subscriptionId" and "id".
                0 -> subscriptionId = subscriptionIdAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("subscriptionId", "id", reader)
                1 -> subscriptionData = subscriptionDataAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("subscriptionData", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are required; if either never appeared, missingProperty is thrown after the
        // whole object has been read.
        return RelayDTO.Subscription.Request.Params(
            subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId", "id", reader),
            subscriptionData = subscriptionData ?: throw
                    Util.missingProperty("subscriptionData", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RelayDTO.Subscription.Request.Params?) {
        // Null values are rejected here instead of being written as JSON null; callers that need
        // nulls wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        subscriptionIdAdapter.toJson(writer, value_.subscriptionId)
        writer.name("data")
        subscriptionDataAdapter.toJson(writer, value_.subscriptionData)
        writer.endObject()
    }
}
