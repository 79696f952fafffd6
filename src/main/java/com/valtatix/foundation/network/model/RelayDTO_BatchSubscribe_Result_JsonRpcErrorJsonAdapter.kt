/*
 * Converts a JsonRpcError to and from a JSON object with the keys jsonrpc, error and id, passing
 * each value to a child adapter from Moshi. fromJson reads the keys in any order and records in a
 * mask whether jsonrpc was seen. If it was, the direct constructor is used; otherwise a reflective
 * default-aware constructor, cached after the first lookup, is used. error and id must be present
 * in both cases, and toJson writes all three keys back.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.network.model.RelayDTO.BatchSubscribe.Result.JsonRpcError
import com.valtatix.foundation.network.model.RelayDTO.Error
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RelayDTO_BatchSubscribe_Result_JsonRpcErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<JsonRpcError>() {
  /**
   * Index order here (jsonrpc 0, error 1, id 2) sets the branch numbers in fromJson and differs
   * from the Acknowledgement adapter.
   */
  private val fieldOptions: JsonReader.Options = JsonReader.Options.of("jsonrpc", "error", "id")

  private val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jsonrpc")

  private val errorAdapter: JsonAdapter<Error> = moshi.adapter(Error::class.java, emptySet(),
      "error")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  @Volatile
  private var cachedConstructor: Constructor<JsonRpcError>? = null

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("RelayDTO.BatchSubscribe.Result.JsonRpcError").append(')')
  }

  override fun fromJson(reader: JsonReader): JsonRpcError {
    var jsonrpc: String? = null
    var error: Error? = null
    var id: Long? = null
    // Only bit 0 is tracked. Reading jsonrpc clears it, giving -2, so -2 means present and -1
    // means absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(fieldOptions)) {
        0 -> {
          jsonrpc = jsonrpcAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
              "jsonrpc", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // The nested object is parsed whole by errorAdapter. A literal null throws here, while a
        // missing error key throws after the loop.
        1 -> error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
            reader)
        2 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return JsonRpcError(
        jsonrpc = jsonrpc as String,
        error = error ?: throw Util.missingProperty("error", "error", reader),
        id = id?.toLong() ?: throw Util.missingProperty("id", "id", reader)
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.cachedConstructor
      // The lookup needs the exact parameter list, with the trailing Int mask and the marker type
      // appended. A change to JsonRpcError's fields must be mirrored here.
      val constructor: Constructor<JsonRpcError> =
          localConstructor ?: JsonRpcError::class.java.getDeclaredConstructor(String::class.java,
              Error::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.cachedConstructor = it }
      // Example: {"error":{"code":1,"message":"x"},"id":9} leaves the mask at -1. The null passed
      // for jsonrpc is replaced by its declared default, since bit 0 is set.
      return constructor.newInstance(
          jsonrpc,
          error ?: throw Util.missingProperty("error", "error", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: JsonRpcError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("jsonrpc")
    jsonrpcAdapter.toJson(writer, value_.jsonrpc)
    writer.name("error")
    errorAdapter.toJson(writer, value_.error)
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
