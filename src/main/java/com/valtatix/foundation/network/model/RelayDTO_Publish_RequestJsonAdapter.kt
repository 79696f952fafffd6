/*
 * Converts a Publish Request to and from a JSON object with the keys id, jsonrpc, method and
 * params. fromJson clears one mask bit for each of id, jsonrpc and method that it reads. If all
 * three came in, the plain constructor is used; if any is missing, a cached reflective constructor
 * lets the class defaults fill them. params is always required, and toJson writes the four keys in
 * a fixed order.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.network.model.RelayDTO.Publish.Request
import com.valtatix.foundation.network.model.RelayDTO.Publish.Request.Params
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RelayDTO_Publish_RequestJsonAdapter(moshi: Moshi) : JsonAdapter<Request>() {
  private val fieldOptions: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "method",
      "params")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * jsonrpc and method are both Strings, so this one adapter reads and writes both fields even
   * though it is labelled jsonrpc.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jsonrpc")

  private val paramsAdapter: JsonAdapter<Params> = moshi.adapter(Params::class.java, emptySet(),
      "params")

  @Volatile
  private var cachedConstructor: Constructor<Request>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RelayDTO.Publish.Request").append(')')
  }

  override fun fromJson(reader: JsonReader): Request {
    // id starts at 0L rather than null, so id!! below cannot throw. A JSON null for id throws
    // inside the loop instead.
    var id: Long? = 0L
    var jsonrpc: String? = null
    var method: String? = null
    var params: Params? = null
    // Bit 0 tracks id, bit 1 jsonrpc and bit 2 method. Reading all three leaves -1 & ~1 & ~2 & ~4
    // = -8.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(fieldOptions)) {
        0 -> {
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          jsonrpc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
              "jsonrpc", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> params = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params",
            "params", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the case where all three tracked keys appeared reaches this branch. One missing key
    // leaves its bit set, so the mask differs from -8.
    if (mask0 == -8) {
      return Request(
        id = id!!.toLong(),
        jsonrpc = jsonrpc as String,
        method = method as String,
        params = params ?: throw Util.missingProperty("params", "params", reader)
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.cachedConstructor
      val constructor: Constructor<Request> = localConstructor ?:
          Request::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, String::class.java, Params::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // Example: {"id":5,"method":"m","params":{}} clears bits 0 and 2, giving -6. Bit 1 stays
      // set, so the constructor ignores the null jsonrpc and uses its default. A missing id would
      // likewise ignore the 0L passed.
      return constructor.newInstance(
          id,
          jsonrpc,
          method,
          params ?: throw Util.missingProperty("params", "params", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Serialization writes all four keys even when their values equal the defaults that fromJson
   * would have supplied.
   */
  override fun toJson(writer: JsonWriter, value_: Request?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("jsonrpc")
    stringAdapter.toJson(writer, value_.jsonrpc)
    writer.name("method")
    stringAdapter.toJson(writer, value_.method)
    writer.name("params")
    paramsAdapter.toJson(writer, value_.params)
    writer.endObject()
  }
}
