/*
 * Converts SubscriptionData to and from JSON objects with Moshi, using one adapter per property,
 * each looked up once when the adapter is built. fromJson accepts keys in any order, collects
 * values in nullable locals, skips keys it does not know and builds the object only after the
 * whole JSON object has been read. toJson writes all five keys in a fixed order. topic uses the
 * adapter registered under TopicAdapter's qualifier, so that adapter decides how a Topic looks in
 * JSON.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.common.adapters.TopicAdapter
import com.valtatix.foundation.common.model.Topic
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RelayDTO_Subscription_Request_Params_SubscriptionDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RelayDTO.Subscription.Request.Params.SubscriptionData>() {
  /**
   * selectName returns a key's position in this list, so the when branches in fromJson must keep
   * this order; for example "publishedAt" gives 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("topic", "message", "publishedAt",
      "attestation", "tag")

  private val topicAdapter: JsonAdapter<Topic> = moshi.adapter(Topic::class.java,
      setOf(TopicAdapter.Qualifier()), "topic")

  private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val publishedAtAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "publishedAt")

  private val attestationAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "attestation")

  private val tagAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "tag")

  override fun toString(): String =
      "GeneratedJsonAdapter(RelayDTO.Subscription.Request.Params.SubscriptionData)"

  override
      fun fromJson(reader: JsonReader): RelayDTO.Subscription.Request.Params.SubscriptionData {
    var topic: Topic? = null
    var message: String? = null
    var publishedAt: Long? = null
    var attestation: String? = null
    var tag: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys give -1; both the name and its value are skipped so the reader lands on
          // the next key.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required field fails here, while an absent key fails only
        // after the loop.
        0 -> topic = topicAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topic", "topic",
            reader)
        1 -> message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        2 -> publishedAt = publishedAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishedAt",
            "publishedAt", reader)
        // There is no null check here, so an explicit null or a missing attestation key leaves
        // attestation null in the result.
        3 -> attestation = attestationAdapter.fromJson(reader)
        4 -> tag = tagAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag", reader)
      }
    }
    reader.endObject()
    // topic, message, publishedAt and tag must each have been read, or missingProperty names the
    // absent one.
    return RelayDTO.Subscription.Request.Params.SubscriptionData(
      topic = topic ?: throw Util.missingProperty("topic", "topic", reader),
      message = message ?: throw Util.missingProperty("message", "message", reader),
      publishedAt = publishedAt ?: throw Util.missingProperty("publishedAt", "publishedAt", reader),
      attestation = attestation,
      tag = tag ?: throw Util.missingProperty("tag", "tag", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: RelayDTO.Subscription.Request.Params.SubscriptionData?) {
    // A null value is rejected rather than written, so callers that need nulls must wrap the
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topic")
    topicAdapter.toJson(writer, value_.topic)
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.name("publishedAt")
    publishedAtAdapter.toJson(writer, value_.publishedAt)
    // The key is always written; when attestation is null, the writer's serializeNulls setting
    // decides whether the pair appears.
    writer.name("attestation")
    attestationAdapter.toJson(writer, value_.attestation)
    writer.name("tag")
    tagAdapter.toJson(writer, value_.tag)
    writer.endObject()
  }
}
