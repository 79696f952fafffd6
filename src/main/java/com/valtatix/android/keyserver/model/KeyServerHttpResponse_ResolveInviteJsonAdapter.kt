/*
 * Reads and writes the resolve-invite response envelope: a required status, an optional error and
 * a required value of type KeyServerResponse.ResolveInvite. The value is parsed by a nested Moshi
 * adapter, and that result must be non-null. Unlike the other envelopes, a response that carries
 * only status and error therefore fails to parse. Writing emits status, error and value in that
 * order, delegating each one to its own adapter.
 */
package com.valtatix.android.keyserver.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class KeyServerHttpResponse_ResolveInviteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KeyServerHttpResponse.ResolveInvite>() {

  /**
   * The position of each key here is the number its when branch below tests.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "error", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val nullableErrorAdapter: JsonAdapter<KeyServerHttpResponse.Error?> =
      moshi.adapter(KeyServerHttpResponse.Error::class.java, emptySet(), "error")

  /**
   * The nested adapter's own rules decide whether the inner object is accepted. This adapter only
   * rejects a null result.
   */
  private val resolveInviteAdapter: JsonAdapter<KeyServerResponse.ResolveInvite> =
      moshi.adapter(KeyServerResponse.ResolveInvite::class.java, emptySet(), "value")

  override fun toString(): String = "GeneratedJsonAdapter(KeyServerHttpResponse.ResolveInvite)"

  override fun fromJson(reader: JsonReader): KeyServerHttpResponse.ResolveInvite {
    var status: String? = null
    var error: KeyServerHttpResponse.Error? = null
    var value: KeyServerResponse.ResolveInvite? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        1 -> error = nullableErrorAdapter.fromJson(reader)
        // A JSON null for value throws here. The error message reports the property as value__ and
        // the JSON key as value.
        2 -> value = resolveInviteAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("value__", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"status":"fail","error":{"message":"m","name":"n"}} throws missingProperty,
    // because value never appeared. A full object with all three keys builds normally.
    return KeyServerHttpResponse.ResolveInvite(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        error = error,
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: KeyServerHttpResponse.ResolveInvite?) {
    if (value_ == null) {
      // Only a null top-level value is rejected. Wrapping the adapter with nullSafe writes a JSON
      // null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("error")
    nullableErrorAdapter.toJson(writer, value_.error)
    writer.name("value")
    resolveInviteAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
