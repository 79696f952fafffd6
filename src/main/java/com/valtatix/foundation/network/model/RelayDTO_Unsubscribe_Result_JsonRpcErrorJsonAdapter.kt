/*
 * Converts RelayDTO.Unsubscribe.Result.JsonRpcError to and from a JSON object with the keys
 * jsonrpc, error and id, handing each field to an adapter taken from the supplied Moshi. While
 * reading, a bitmask records whether jsonrpc was present, and error and id must appear and be
 * non-null. When jsonrpc is absent, a constructor that takes the mask is found by reflection and
 * cached across calls. Writing emits all three fields in a fixed order and rejects a null value.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NullableBooleanElvis", "DEPRECATION", "unused")
class RelayDTO_Unsubscribe_Result_JsonRpcErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RelayDTO.Unsubscribe.Result.JsonRpcError>() {

  /**
   * The order of these names gives the indexes that fromJson matches: 0 is jsonrpc, 1 is error, 2
   * is id, and any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "error", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, setOf(), "jsonrpc")

  private val errorAdapter: JsonAdapter<RelayDTO.Error> = moshi.adapter(RelayDTO.Error::class.java,
      setOf(), "error")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      setOf(), "id")

  @Volatile
  private var cachedConstructor: Constructor<RelayDTO.Unsubscribe.Result.JsonRpcError>? = null

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("RelayDTO.Unsubscribe.Result.JsonRpcError").append(')')
  }

  override fun fromJson(reader: JsonReader): RelayDTO.Unsubscribe.Result.JsonRpcError {
    var jsonrpc: String? = null
    var error: RelayDTO.Error? = null
    var id: Long? = null
    // Every bit starts set; clearing bit 0 records that jsonrpc was read.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull here, while a key that never appears is
        // caught after the loop by missingProperty.
        0 -> {
            // jsonrpc
            jsonrpc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
                "jsonrpc", reader)
            // Example: -1 and 0xfffffffe gives 0xfffffffe, the exact value tested after the loop.
            _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            // error
            error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
                reader)
        }
        2 -> {
            // id
            id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader lined up on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This matches only if jsonrpc appeared, so jsonrpc!! below cannot fail.
    if (_mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RelayDTO.Unsubscribe.Result.JsonRpcError(
        jsonrpc = jsonrpc!!,
        error = error ?: throw Util.missingProperty("error", "error", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader)
      )
    }
    // Reflectively invoke the synthetic defaults constructor (lazily cached)
    val localConstructor: Constructor<RelayDTO.Unsubscribe.Result.JsonRpcError> =
        this.cachedConstructor ?: RelayDTO.Unsubscribe.Result.JsonRpcError::class.java.getDeclaredConstructor(
        String::class.java, RelayDTO.Error::class.java, Long::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.cachedConstructor = it
        }
    // Bit 0 is still set and jsonrpc is null, so the class's own default supplies jsonrpc; the
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(
        jsonrpc,
        error ?: throw Util.missingProperty("error", "error", reader),
        id ?: throw Util.missingProperty("id", "id", reader),
        _mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, `value`: RelayDTO.Unsubscribe.Result.JsonRpcError?) {
    if (`value` == null) {
      // Non-null values only; nullSafe() handles null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("jsonrpc")
    stringAdapter.toJson(writer, `value`.jsonrpc)
    writer.name("error")
    errorAdapter.toJson(writer, `value`.error)
    writer.name("id")
    longAdapter.toJson(writer, `value`.id)
    writer.endObject()
  }
}
