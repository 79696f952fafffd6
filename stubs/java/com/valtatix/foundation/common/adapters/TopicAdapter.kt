// Stands in for the renamed pairing/sign SDK's qualified Moshi adapters of Topic and SubscriptionId
// (com.valtatix.foundation.common.adapters): the generated RelayDTO adapters ask Moshi for them through
// their Qualifier annotations; each reads and writes its value as a JSON string.
package com.valtatix.foundation.common.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.valtatix.foundation.common.model.SubscriptionId
import com.valtatix.foundation.common.model.Topic

/** Register with Moshi.Builder().add(Topic::class.java, TopicAdapter.Qualifier::class.java, TopicAdapter). */
object TopicAdapter : JsonAdapter<Topic>() {
    @Retention(AnnotationRetention.RUNTIME)
    @JsonQualifier
    annotation class Qualifier

    override fun fromJson(reader: JsonReader): Topic = Topic(reader.nextString())

    override fun toJson(writer: JsonWriter, value: Topic?) {
        writer.value(value?.value)
    }
}

/** Register with Moshi.Builder().add(SubscriptionId::class.java, SubscriptionIdAdapter.Qualifier::class.java, SubscriptionIdAdapter). */
object SubscriptionIdAdapter : JsonAdapter<SubscriptionId>() {
    @Retention(AnnotationRetention.RUNTIME)
    @JsonQualifier
    annotation class Qualifier

    override fun fromJson(reader: JsonReader): SubscriptionId = SubscriptionId(reader.nextString())

    override fun toJson(writer: JsonWriter, value: SubscriptionId?) {
        writer.value(value?.id)
    }
}
