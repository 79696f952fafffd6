/*
 * Converts JsonRpcError to and from JSON objects with the keys jsonrpc, error and id. The nested
 * error object is read and written by the adapter Moshi supplies for RelayDTO.Error. jsonrpc has a
 * constructor default, so fromJson records in a bit mask whether it was read. When it is missing,
 * the synthetic defaults constructor is found by reflection, cached and called. toJson emits the
 * keys in a fixed order.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelayDTO_Subscription_Result_JsonRpcErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RelayDTO.Subscription.Result.JsonRpcError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "error", "id")

  private val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jsonrpc")

  private val errorAdapter: JsonAdapter<RelayDTO.Error> = moshi.adapter(RelayDTO.Error::class.java,
      emptySet(), "error")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * Looked up lazily and reused by later reads that lack jsonrpc; volatile so the cached value is
   * visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<RelayDTO.Subscription.Result.JsonRpcError>? = null

  override fun toString(): String =
      "GeneratedJsonAdapter(RelayDTO.Subscription.Result.JsonRpcError)"

  override fun fromJson(reader: JsonReader): RelayDTO.Subscription.Result.JsonRpcError {
    var jsonrpc: String? = null
    var error: RelayDTO.Error? = null
    var id: Long? = null
    // Starts with every bit set, which means every parameter takes its default unless its bit is
    // cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          jsonrpc = jsonrpcAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
              "jsonrpc", reader)
          // jsonrpc is the first constructor parameter, so bit 0 is cleared: -1 and 0xfffffffe
          // gives 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // Rejects an explicit null error; a missing error key is reported after the loop instead.
        1 -> error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
            reader)
        2 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
      }
    }
    reader.endObject()
    // This matches only when jsonrpc was present, so the plain constructor can take jsonrpc!!
    // directly.
    return if (mask0 == 0xfffffffe.toInt()) {
      RelayDTO.Subscription.Result.JsonRpcError(
        jsonrpc = jsonrpc!!,
        error = error ?: throw Util.missingProperty("error", "error", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader)
      )
    } else {
      // Defaulted parameters: use the synthetic constructor with the mask and marker
      val localConstructor: Constructor<RelayDTO.Subscription.Result.JsonRpcError> =
          this.constructorRef
          ?: RelayDTO.Subscription.Result.JsonRpcError::class.java.getDeclaredConstructor(String::class.java,
          RelayDTO.Error::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // jsonrpc is null here and bit 0 is still set, so the constructor's default replaces it; the
      // final null is the marker argument.
      localConstructor.newInstance(
          jsonrpc,
          error ?: throw Util.missingProperty("error", "error", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RelayDTO.Subscription.Result.JsonRpcError?) {
    // A null value throws instead of writing JSON null; wrap the adapter with nullSafe() for
    // nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("jsonrpc")
    jsonrpcAdapter.toJson(writer, value_.jsonrpc)
    writer.name("error")
    errorAdapter.toJson(writer, value_.error)
    writer.name("id")
    idAdapter.toJson(writer, value_.`id`)
    writer.endObject()
  }
}
