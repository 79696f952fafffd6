/*
 * Converts the key server's error object between JSON and KeyServerHttpResponse.Error using
 * Moshi's streaming reader and writer. Parsing matches each key by its index in a fixed options
 * list and keeps the last value seen for that key. The object is built only after the closing
 * brace, so both fields must have appeared by then. Writing emits message and then name, using the
 * one String adapter for both.
 */
package com.valtatix.android.keyserver.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class KeyServerHttpResponse_ErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KeyServerHttpResponse.Error>() {

  /**
   * The index order here is what the when branches in fromJson match on (0 is "message", 1 is
   * "name"), so changing the order means changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "message")

  override fun toString(): String = "GeneratedJsonAdapter(KeyServerHttpResponse.Error)"

  override fun fromJson(reader: JsonReader): KeyServerHttpResponse.Error {
    var message: String? = null
    var name: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"name":"a","message":"b","code":5} selects 1, then 0, then -1, which skips
      // code. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        // A JSON null for a required string throws here instead of being stored.
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null, and the parse then throws
    // missingProperty naming that field.
    return KeyServerHttpResponse.Error(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: KeyServerHttpResponse.Error?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
