/*
 * Converts Acknowledgement to and from JSON objects with the keys id, jsonrpc and result. fromJson
 * uses a bit mask to record whether jsonrpc was read. If it was, the plain constructor runs;
 * otherwise the Kotlin synthetic defaults constructor is called by reflection so that jsonrpc gets
 * its declared default. That constructor is looked up once and cached. toJson writes all three
 * keys in a fixed order.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelayDTO_Subscription_Result_AcknowledgementJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RelayDTO.Subscription.Result.Acknowledgement>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "result")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "id")

  private val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jsonrpc")

  private val resultAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "result")

  /**
   * Filled on the first read that needs the default; volatile so other threads see it, and a race
   * only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RelayDTO.Subscription.Result.Acknowledgement>? = null

  override fun toString(): String =
      "GeneratedJsonAdapter(RelayDTO.Subscription.Result.Acknowledgement)"

  override fun fromJson(reader: JsonReader): RelayDTO.Subscription.Result.Acknowledgement {
    var id: Long? = null
    var jsonrpc: String? = null
    var result: Boolean? = null
    // A set bit tells the synthetic constructor to use that parameter's default; the value starts
    // as -1, with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          jsonrpc = jsonrpcAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
              "jsonrpc", reader)
          // Clears bit 1 because jsonrpc is the constructor's second parameter: -1 and 0xfffffffd
          // gives 0xfffffffd.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "result", reader)
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffd only when jsonrpc was read, so jsonrpc!! cannot fail in this
    // branch.
    return if (mask0 == 0xfffffffd.toInt()) {
      RelayDTO.Subscription.Result.Acknowledgement(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        jsonrpc = jsonrpc!!,
        result = result ?: throw Util.missingProperty("result", "result", reader)
      )
    } else {
      // Defaulted parameters: use the synthetic constructor with the mask and marker
      val localConstructor: Constructor<RelayDTO.Subscription.Result.Acknowledgement> =
          this.constructorRef
          ?: RelayDTO.Subscription.Result.Acknowledgement::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask is still -1, so jsonrpc is passed as null and replaced by its default; the
      // trailing null fills the marker parameter.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          jsonrpc,
          result ?: throw Util.missingProperty("result", "result", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: RelayDTO.Subscription.Result.Acknowledgement?) {
    // A null value is rejected; wrap the adapter with nullSafe() to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.`id`)
    writer.name("jsonrpc")
    jsonrpcAdapter.toJson(writer, value_.jsonrpc)
    writer.name("result")
    resultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
