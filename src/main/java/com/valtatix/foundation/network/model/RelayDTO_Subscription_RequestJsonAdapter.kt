/*
 * Converts between RelayDTO.Subscription.Request and a JSON object with "id", "jsonrpc", "method"
 * and "params" keys. fromJson records which of the first three keys it saw in mask0, where one bit
 * stands for each defaulted parameter. If all three were read, it calls the constructor directly.
 * Otherwise it passes the mask to a defaults constructor, found by reflection and cached in
 * constructorRef, so that the missing values fall back to their defaults. "params" is always
 * required. toJson writes all four keys in declaration order.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
internal class RelayDTO_Subscription_RequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RelayDTO.Subscription.Request>() {
    private val options = JsonReader.Options.of("id", "jsonrpc", "method", "params")
    private val idAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "id")
    /**
     * This one adapter reads and writes both jsonrpc and method, because both are plain strings.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "jsonrpc")
    private val paramsAdapter =
        moshi.adapter<RelayDTO.Subscription.Request.Params>(RelayDTO.Subscription.Request.Params::class.java,
        emptySet(), "params")
    @Volatile
    private var constructorRef:
        Constructor<RelayDTO.Subscription.Request>? = null

    override fun toString(): String {
        return buildString(51) {
            append("GeneratedJsonAdapter(").append("RelayDTO.Subscription.Request").append(')')
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): RelayDTO.Subscription.Request {
        // A primitive placeholder is needed for the reflective call. If "id" never appears, bit 0
        // stays set and the constructor uses its own default instead of this 0L.
        var id: Long = 0L
        var jsonrpc: String? = null
        var method: String? = null
        var params: RelayDTO.Subscription.Request.Params? = null
        // Bits 0, 1 and 2 stand for id, jsonrpc and method. A bit that is still set when the
        // object ends means "use the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                    // $mask = $mask and (1 shl 0).inv()
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    jsonrpc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc",
                            reader)

                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method",
                            reader)

                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    params = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params",
                            reader)

                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The right side is -2 and -4 and -8, which equals -8, so only bits 0 to 2 are clear.
        // Example: with only "id" and "params", mask0 is -2, the test fails, and the reflective
        // path fills jsonrpc and method.
        if (mask0 == ((1.inv() shl 0) and (1.inv() shl 1) and (1.inv() shl 2))) {
            // All parameters with defaults are set, invoke the constructor directly
            return RelayDTO.Subscription.Request(
                id = id,
                jsonrpc = jsonrpc as String,
                method = method as String,
                params = params ?: throw Util.missingProperty("params", "params", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor = constructorRef ?:
                RelayDTO.Subscription.Request::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                String::class.java, String::class.java, RelayDTO.Subscription.Request.Params::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // jsonrpc and method go in as null when absent, and their set bits stop those nulls
            // from being used. A missing params throws before the constructor runs.
            return localConstructor.newInstance(
                id,
                jsonrpc,
                method,
                params ?: throw Util.missingProperty("params", "params", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RelayDTO.Subscription.Request?) {
        // Null values are rejected here instead of being written as JSON null; wrap the adapter
        // with nullSafe() to allow them.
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
