/*
 * Converts an unsubscribe acknowledgement between JSON and
 * RelayDTO.Unsubscribe.Result.Acknowledgement, which holds an id, a jsonrpc string and a boolean
 * result. Only jsonrpc has a default, so fromJson tracks it in a single mask bit and uses that bit
 * to pick either the direct constructor or the reflective default-argument constructor. id and
 * result must always be present. toJson writes all three keys in a fixed order.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class RelayDTO_Unsubscribe_Result_AcknowledgementJsonAdapter(moshi: Moshi) :
    JsonAdapter<RelayDTO.Unsubscribe.Result.Acknowledgement>() {
  /**
   * The indices map as 0 for id, 1 for jsonrpc and 2 for result, matching the cases in fromJson.
   */
  private val options: Options = Options.of("id", "jsonrpc", "result")
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jsonrpc")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "result")

  /**
   * Caches the default-argument constructor after its first lookup, and Volatile makes the stored
   * reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<RelayDTO.Unsubscribe.Result.Acknowledgement>? = null

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("RelayDTO.Unsubscribe.Result.Acknowledgement").append(')')
  }

  override fun fromJson(reader: JsonReader): RelayDTO.Unsubscribe.Result.Acknowledgement {
    var id: Long? = null
    var jsonrpc: String? = null
    var result: Boolean? = null
    // Only bit 1, for jsonrpc, is ever cleared; reading id or result leaves the mask unchanged
    // because those fields have no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?:
            throw unexpectedNull("id", "id", reader)
        1 -> {
          jsonrpc = stringAdapter.fromJson(reader) ?:
              throw unexpectedNull("jsonrpc", "jsonrpc", reader)
          // -1 and 0xfffffffd gives 0xfffffffd, which records that jsonrpc was read.
          mask0 = mask0 and 0xfffffffdu.toInt()
        }
        2 -> result = booleanAdapter.fromJson(reader) ?:
            throw unexpectedNull("result", "result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffd exactly when jsonrpc was read, because no other bit ever changes.
    if (mask0 == 0xfffffffd.toInt()) {
      // Every defaulted parameter was read, so the constructor can be called directly.
      return RelayDTO.Unsubscribe.Result.Acknowledgement(
        id = id ?: throw missingProperty("id", "id", reader),
        jsonrpc = jsonrpc as String,
        result = result ?: throw missingProperty("result", "result", reader)
      )
    } else {
      // The parameter types mirror the constructor: primitive long, String, primitive boolean,
      // then the Int mask and the marker.
      val localConstructor: Constructor<RelayDTO.Unsubscribe.Result.Acknowledgement> =
          this.constructorRef ?:
          RelayDTO.Unsubscribe.Result.Acknowledgement::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // An absent jsonrpc is passed as null with bit 1 still set, so the constructor substitutes
      // its default; id and result are checked first and throw if missing.
      return localConstructor.newInstance(
          id ?: throw missingProperty("id", "id", reader),
          jsonrpc,
          result ?: throw missingProperty("result", "result", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Rejects a null value, so callers who need null written must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: RelayDTO.Unsubscribe.Result.Acknowledgement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("jsonrpc")
    stringAdapter.toJson(writer, value_.jsonrpc)
    writer.name("result")
    booleanAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
