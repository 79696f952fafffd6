/*
 * Converts between RelayDTO.Subscribe.Result.JsonRpcError and a JSON object with "jsonrpc",
 * "error" and "id" keys. fromJson reads the keys in any order, passes each value to a nested
 * adapter taken from Moshi at construction, and then builds the object. A bitmask records whether
 * "jsonrpc" was present, which decides between the plain constructor and a reflective defaults
 * constructor cached across calls. toJson writes the three keys in a fixed order.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
internal class RelayDTO_Subscribe_Result_JsonRpcErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<RelayDTO.Subscribe.Result.JsonRpcError>() {
    private val options = JsonReader.Options.of("jsonrpc", "error", "id")
    private val jsonrpcAdapter = moshi.adapter<String>(String::class.java, emptySet(), "jsonrpc")
    private val errorAdapter = moshi.adapter<RelayDTO.Error>(RelayDTO.Error::class.java, emptySet(), "error")
    private val idAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "id")
    @Volatile
    private var constructorRef:
        Constructor<RelayDTO.Subscribe.Result.JsonRpcError>? = null

    override fun toString(): String {
        return buildString(60) {
            append("GeneratedJsonAdapter(").append("RelayDTO.Subscribe.Result.JsonRpcError")
            append(')')
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): RelayDTO.Subscribe.Result.JsonRpcError {
        var jsonrpc: String? = null
        var error: RelayDTO.Error? = null
        var id: Long? = null
        // Bit 0 stands for jsonrpc: -1 starts with every bit set, and the bit is cleared only
        // after jsonrpc is read, so a set bit tells the defaults constructor to use jsonrpc's
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null from the adapter throws here instead of counting as absent; a
                    // repeated key just overwrites the earlier value.
                    jsonrpc = jsonrpcAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc",
                            reader)

                    // $mask = $mask and (1 shl 0).inv()
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
                            reader)

                }
                2 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading jsonrpc turns -1 into -2, which is 1.inv(), so no default is needed; the cast
        // below holds because the bit is cleared only after a non-null assignment.
        if (mask0 == 1.inv()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RelayDTO.Subscribe.Result.JsonRpcError(
                jsonrpc = jsonrpc as String,
                error = error ?: throw Util.missingProperty("error", "error", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor = constructorRef ?:
                RelayDTO.Subscribe.Result.JsonRpcError::class.java.getDeclaredConstructor(
                    String::class.java, RelayDTO.Error::class.java, Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            // When jsonrpc was absent, the constructor gets null for it and mask -1, and the set
            // bit selects the default. On both paths error and id stay required.
            return localConstructor.newInstance(
                jsonrpc,
                error ?: throw Util.missingProperty("error", "error", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RelayDTO.Subscribe.Result.JsonRpcError?) {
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
