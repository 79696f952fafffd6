/*
 * Converts an Acknowledgement to and from a JSON object with the keys id, jsonrpc and result,
 * handing each value to a child adapter taken from the Moshi instance at construction. fromJson
 * gathers the three values and uses a bit mask to record whether jsonrpc appeared. If it did, the
 * plain constructor builds the object; if not, a cached reflective constructor that can apply
 * defaults builds it.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.network.model.RelayDTO.BatchSubscribe.Result.Acknowledgement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RelayDTO_BatchSubscribe_Result_AcknowledgementJsonAdapter(moshi: Moshi) : JsonAdapter<Acknowledgement>() {
  /**
   * selectName gives a key's position in this list (id 0, jsonrpc 1, result 2), or -1 for any
   * other key, so the when branches in fromJson rely on this order.
   */
  private val fieldOptions: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "result")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "id")

  private val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jsonrpc")

  private val resultAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "result")

  /**
   * Filled on the first object that lacks jsonrpc. Racing threads may each look it up, but every
   * lookup finds the same constructor.
   */
  @Volatile
  private var cachedConstructor: Constructor<Acknowledgement>? = null

  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("RelayDTO.BatchSubscribe.Result.Acknowledgement")
      append(')')
  }

  override fun fromJson(reader: JsonReader): Acknowledgement {
    var id: Long? = null
    var jsonrpc: String? = null
    var result: List<String>? = null
    // All bits start set. Only bit 1 is ever cleared, when jsonrpc is read, so -3 means jsonrpc
    // was present and -1 means it was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(fieldOptions)) {
        // An explicit JSON null throws unexpectedNull at once; an absent key is caught only after
        // the loop, by missingProperty.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          jsonrpc = jsonrpcAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
              "jsonrpc", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -3) {
      return Acknowledgement(
        id = id?.toLong() ?: throw Util.missingProperty("id", "id", reader),
        jsonrpc = jsonrpc as String,
        result = result ?: throw Util.missingProperty("result", "result", reader)
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.cachedConstructor
      // Example: {"id":4,"result":[]} leaves the mask at -1. Bit 1 is still set, so the
      // constructor ignores the null passed for jsonrpc and uses the declared default. id and
      // result have no such fallback.
      val constructor: Constructor<Acknowledgement> = localConstructor ?:
          Acknowledgement::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      return constructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          jsonrpc,
          result ?: throw Util.missingProperty("result", "result", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Keys are always written in the order id, jsonrpc, result, whatever order they were read in.
   */
  override fun toJson(writer: JsonWriter, value_: Acknowledgement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("jsonrpc")
    jsonrpcAdapter.toJson(writer, value_.jsonrpc)
    writer.name("result")
    resultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
