/*
 * Converts the params object of an unsubscribe request between JSON and
 * RelayDTO.Unsubscribe.Request.Params, passing the topic and subscription ID values to qualified
 * adapters. fromJson accepts keys in any order, skips unknown keys and requires both fields,
 * because neither has a default. toJson writes topic first and then id.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.common.adapters.SubscriptionIdAdapter
import com.valtatix.foundation.common.adapters.TopicAdapter
import com.valtatix.foundation.common.model.SubscriptionId
import com.valtatix.foundation.common.model.Topic
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class RelayDTO_Unsubscribe_Request_ParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<RelayDTO.Unsubscribe.Request.Params>() {
  /**
   * The JSON key for subscriptionId is "id", so index 1 maps to that property.
   */
  private val options: Options = Options.of("topic", "id")
  /**
   * The TopicAdapter.Qualifier annotation makes Moshi choose the adapter registered for that
   * qualifier instead of a plain Topic adapter.
   */
  private val topicAdapter: JsonAdapter<Topic> = moshi.adapter(Topic::class.java,
      setOf<Annotation>(TopicAdapter.Qualifier()), "topic")
  /**
   * The same qualifier lookup applies here, and the name "subscriptionId" only labels this
   * adapter.
   */
  private val subscriptionIdAdapter: JsonAdapter<SubscriptionId> =
      moshi.adapter(SubscriptionId::class.java, setOf<Annotation>(SubscriptionIdAdapter.Qualifier()),
      "subscriptionId")

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("RelayDTO.Unsubscribe.Request.Params").append(')')
  }

  override fun fromJson(reader: JsonReader): RelayDTO.Unsubscribe.Request.Params {
    var topic: Topic? = null
    var subscriptionId: SubscriptionId? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> topic = topicAdapter.fromJson(reader) ?:
            throw unexpectedNull("topic", "topic", reader)
        // Error helpers take the property name first and the JSON key second, here subscriptionId
        // and id.
        1 -> subscriptionId = subscriptionIdAdapter.fromJson(reader) ?: throw
            unexpectedNull("subscriptionId", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws at this point, while an explicit JSON null was already rejected inside
    // the loop.
    return RelayDTO.Unsubscribe.Request.Params(
        topic = topic ?: throw missingProperty("topic", "topic", reader),
        subscriptionId = subscriptionId ?: throw missingProperty("subscriptionId", "id", reader)
    )
  }

  /**
   * Only a non-null value can be written; a null throws unless the adapter is wrapped with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: RelayDTO.Unsubscribe.Request.Params?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topic")
    topicAdapter.toJson(writer, value_.topic)
    writer.name("id")
    subscriptionIdAdapter.toJson(writer, value_.subscriptionId)
    writer.endObject()
  }
}
