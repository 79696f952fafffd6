/*
 * Reads and writes the register-identity response envelope, which holds a required status string,
 * an optional error object and an optional string value. Error parsing is handed to the Moshi
 * adapter for KeyServerHttpResponse.Error, so a nested error object that lacks message or name
 * fails the whole parse. Only status is checked for presence: error and value stay null when their
 * keys are absent. Writing emits the three keys in the fixed order status, error, value.
 */
package com.valtatix.android.keyserver.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class KeyServerHttpResponse_RegisterIdentityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KeyServerHttpResponse.RegisterIdentity>() {

  /**
   * Indices 0, 1 and 2 map to status, error and value in the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "error", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val nullableErrorAdapter: JsonAdapter<KeyServerHttpResponse.Error?> =
      moshi.adapter(KeyServerHttpResponse.Error::class.java, emptySet(), "error")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "value")

  override fun toString(): String = "GeneratedJsonAdapter(KeyServerHttpResponse.RegisterIdentity)"

  override fun fromJson(reader: JsonReader): KeyServerHttpResponse.RegisterIdentity {
    var status: String? = null
    var error: KeyServerHttpResponse.Error? = null
    var value: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        // Unlike status, the results for error and value are assigned without a null check.
        1 -> error = nullableErrorAdapter.fromJson(reader)
        2 -> value = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"status":"ok"} yields RegisterIdentity("ok", null, null). An object with error
    // but no status throws missingProperty.
    return KeyServerHttpResponse.RegisterIdentity(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        error = error,
        value = value
    )
  }

  override fun toJson(writer: JsonWriter, value_: KeyServerHttpResponse.RegisterIdentity?) {
    // Only a null top-level value is rejected. Wrapping the adapter with nullSafe lets that
    // wrapper write a JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("error")
    nullableErrorAdapter.toJson(writer, value_.error)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
