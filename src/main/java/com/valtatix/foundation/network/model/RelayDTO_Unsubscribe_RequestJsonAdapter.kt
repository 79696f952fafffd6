/*
 * Converts a relay unsubscribe request between a JSON object and RelayDTO.Unsubscribe.Request,
 * with Moshi adapters handling each field's type. fromJson accepts keys in any order and ignores
 * unknown keys. It records in a bit mask which defaulted fields appeared, then either calls the
 * constructor directly or calls the reflective default-argument constructor so that absent fields
 * take their Kotlin defaults. toJson always writes all four keys in a fixed order.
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

public class RelayDTO_Unsubscribe_RequestJsonAdapter(moshi: Moshi) : JsonAdapter<RelayDTO.Unsubscribe.Request>() {
  /**
   * The key order sets the index that selectName returns: 0 for id, 1 for jsonrpc, 2 for method
   * and 3 for params.
   */
  private val options: Options = Options.of("id", "jsonrpc", "method", "params")
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
  /**
   * This one String adapter serves both jsonrpc and method.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jsonrpc")
  private val paramsAdapter: JsonAdapter<RelayDTO.Unsubscribe.Request.Params> =
      moshi.adapter(RelayDTO.Unsubscribe.Request.Params::class.java, emptySet(), "params")

  /**
   * Caches the default-argument constructor after its first lookup; Volatile makes a stored
   * reference visible to other threads, and a racing lookup just stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RelayDTO.Unsubscribe.Request>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("RelayDTO.Unsubscribe.Request").append(')')
  }

  override fun fromJson(reader: JsonReader): RelayDTO.Unsubscribe.Request {
    // Starts at 0L only to fill the primitive slot; bit 0 of mask0 decides whether the real
    // default is used instead.
    var id: Long? = 0L
    var jsonrpc: String? = null
    var method: String? = null
    var params: RelayDTO.Unsubscribe.Request.Params? = null
    // With all bits set, every defaulted field counts as missing, and each read clears its own
    // bit: bit 0 for id, bit 1 for jsonrpc, bit 2 for method; params has no default and clears
    // none.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader) ?:
              throw unexpectedNull("id", "id", reader)
          // Clearing bit 0 marks id as present, so -1 (0xffffffff) becomes 0xfffffffe.
          mask0 = mask0 and 0xfffffffeu.toInt()
        }
        1 -> {
          jsonrpc = stringAdapter.fromJson(reader) ?:
              throw unexpectedNull("jsonrpc", "jsonrpc", reader)
          mask0 = mask0 and 0xfffffffdu.toInt()
        }
        2 -> {
          method = stringAdapter.fromJson(reader) ?:
              throw unexpectedNull("method", "method", reader)
          mask0 = mask0 and 0xfffffffbu.toInt()
        }
        3 -> {
          params = paramsAdapter.fromJson(reader) ?:
              throw unexpectedNull("params", "params", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also skips nested objects and arrays, so an unknown key never disturbs the
          // read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has bits 0 to 2 clear, so all of id, jsonrpc and method were read; reading only
    // id and method would leave 0xfffffffb and take the reflective path.
    if (mask0 == 0xfffffff8.toInt()) {
      // Every defaulted parameter was read, so the constructor can be called directly.
      return RelayDTO.Unsubscribe.Request(
        id = id!!,
        jsonrpc = jsonrpc as String,
        method = method as String,
        params = params ?: throw missingProperty("params", "params", reader)
      )
    } else {
      // Kotlin's default-argument constructor takes the normal parameters plus an Int mask and a
      // marker, and each set mask bit makes it use that parameter's default.
      val localConstructor: Constructor<RelayDTO.Unsubscribe.Request> =
          this.constructorRef ?:
          RelayDTO.Unsubscribe.Request::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, String::class.java, RelayDTO.Unsubscribe.Request.Params::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Unread fields are passed as placeholders (0L or null) that the mask tells the constructor
      // to replace, but params must still be present or the call throws.
      return localConstructor.newInstance(
          id,
          jsonrpc,
          method,
          params ?: throw missingProperty("params", "params", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Rejects a null value; callers who need null written must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: RelayDTO.Unsubscribe.Request?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("jsonrpc")
    stringAdapter.toJson(writer, value_.jsonrpc)
    writer.name("method")
    stringAdapter.toJson(writer, value_.method)
    writer.name("params")
    paramsAdapter.toJson(writer, value_.params)
    writer.endObject()
  }
}
