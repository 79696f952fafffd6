/*
 * Maps JsonRpcError to and from a JSON object with the keys jsonrpc, error and id, each value
 * handled by a Moshi adapter for its type. fromJson accepts keys in any order, skips unknown ones,
 * rejects explicit nulls and records in a bit mask whether jsonrpc appeared. The error and id keys
 * are required. toJson writes all three keys in a fixed order.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.network.model.RelayDTO.Publish.Result.JsonRpcError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelayDTO_Publish_Result_JsonRpcErrorJsonAdapter(moshi: Moshi) : JsonAdapter<JsonRpcError>() {
    /**
     * Indices from selectName follow this order: 0 is jsonrpc, 1 is error, 2 is id.
     */
    val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "error", "id")

    val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jsonrpc")

    val errorAdapter: JsonAdapter<RelayDTO.Error> = moshi.adapter(RelayDTO.Error::class.java, emptySet(), "error")

    val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * Looked up once by fromJson and reused; volatile so other threads see the stored value.
     */
    @Volatile
    var constructorRef: Constructor<JsonRpcError>? = null

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("RelayDTO.Publish.Result.JsonRpcError").append(')')
    }

    override fun fromJson(reader: JsonReader): JsonRpcError {
        // Every bit set; bit 0 tracks jsonrpc, the first constructor parameter.
        var i = -1
        var jsonrpc: String? = null
        var error: RelayDTO.Error? = null
        var id: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    jsonrpc = jsonrpcAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)

                    // -1 and 0xfffffffe gives 0xfffffffe: bit 0 is cleared, so jsonrpc is known.
                    i = i and 0xfffffffe.toInt()
                }
                1 -> error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)
                2 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only if jsonrpc was read, so the primary constructor gets every value and jsonrpc!!
        // holds.
        return if (i == 0xfffffffe.toInt()) {
            JsonRpcError(
                jsonrpc = jsonrpc!!,
                error = error ?: throw Util.missingProperty("error", "error", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
            )
        } else {
            // With i still -1, bit 0 tells Kotlin's default-argument constructor to use the
            // declared default for jsonrpc; the final null fills its marker parameter.
            val localConstructor: Constructor<JsonRpcError> = this.constructorRef
                ?: JsonRpcError::class.java.getDeclaredConstructor(String::class.java, RelayDTO.Error::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // error and id have no fallback, so a missing key throws before the constructor runs.
            val errorLocal: RelayDTO.Error = error ?: throw Util.missingProperty("error", "error", reader)
            val idLocal: Long = id ?: throw Util.missingProperty("id", "id", reader)
            localConstructor.newInstance(jsonrpc, errorLocal, idLocal, i, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: JsonRpcError?): Unit {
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
