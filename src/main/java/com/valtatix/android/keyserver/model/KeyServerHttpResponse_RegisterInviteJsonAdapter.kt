/*
 * Converts the register-invite response envelope between JSON and
 * KeyServerHttpResponse.RegisterInvite. The envelope holds a required status string, an optional
 * nested error and an optional string value. The nested error is parsed by the Moshi adapter for
 * KeyServerHttpResponse.Error, so a malformed error object aborts the whole read. Keys may arrive
 * in any order, and unknown keys are skipped. Construction waits until endObject, when the check
 * that status was present runs.
 */
package com.valtatix.android.keyserver.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class KeyServerHttpResponse_RegisterInviteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KeyServerHttpResponse.RegisterInvite>() {

  /**
   * This order fixes the numbers the when branches test: 0 for status, 1 for error, 2 for value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "error", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val nullableErrorAdapter: JsonAdapter<KeyServerHttpResponse.Error?> =
      moshi.adapter(KeyServerHttpResponse.Error::class.java, emptySet(), "error")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "value")

  override fun toString(): String = "GeneratedJsonAdapter(KeyServerHttpResponse.RegisterInvite)"

  override fun fromJson(reader: JsonReader): KeyServerHttpResponse.RegisterInvite {
    var status: String? = null
    var error: KeyServerHttpResponse.Error? = null
    var value: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        // Error and value carry no null check, so an absent or null entry leaves them null.
        1 -> error = nullableErrorAdapter.fromJson(reader)
        2 -> value = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped, whatever the value's nesting, to keep the
          // reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"status":"ok","value":"x"} builds RegisterInvite("ok", null, "x"). Without
    // status, missingProperty is thrown even when error is present.
    return KeyServerHttpResponse.RegisterInvite(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        error = error,
        value = value
    )
  }

  override fun toJson(writer: JsonWriter, value_: KeyServerHttpResponse.RegisterInvite?) {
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
