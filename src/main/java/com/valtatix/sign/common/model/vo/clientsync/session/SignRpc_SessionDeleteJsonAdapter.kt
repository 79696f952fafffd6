/*
 * Converts SignRpc.SessionDelete to and from a JSON object with the keys id, jsonrpc, method and
 * params. Each value is read and written by a Moshi adapter obtained once at construction.
 * fromJson tracks in a bit mask which of id, jsonrpc and method were present, then builds the
 * result directly or through a reflectively found defaults constructor cached in constructorRef.
 * toJson emits every key in a fixed order.
 */
package com.valtatix.sign.common.model.vo.clientsync.session

import com.valtatix.sign.common.model.vo.clientsync.session.params.SignParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

internal class SignRpc_SessionDeleteJsonAdapter(moshi: Moshi) : JsonAdapter<SignRpc.SessionDelete>() {
    /**
     * Set by the first fromJson that misses a defaulted key; volatile makes the cached constructor
     * visible across threads, and concurrent first reads just look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<SignRpc.SessionDelete>? = null

    /**
     * Index order here is what selectName returns and must line up with the when branches below.
     */
    private val options = JsonReader.Options.of("id", "jsonrpc", "method", "params")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    /**
     * One String adapter serves both jsonrpc and method.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jsonrpc")
    private val deleteParamsAdapter: JsonAdapter<SignParams.DeleteParams> = moshi.adapter(SignParams.DeleteParams::class.java, emptySet(), "params")

    /**
     * 43 is the exact length: 21 for the prefix, 21 for the type name, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("SignRpc.SessionDelete")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SignRpc.SessionDelete {
        // 0L only fills the slot; while bit 0 of mask0 is set, the defaults constructor supplies
        // id itself.
        var id: Long? = 0L
        var jsonrpc: String? = null
        var method: String? = null
        var params: SignParams.DeleteParams? = null

        // One bit per defaulted property, cleared when the property was read
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        // A present-but-null value is an error, not a request for the default.
                        throw com.squareup.moshi.internal.Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    jsonrpc = stringAdapter.fromJson(reader)
                    if (jsonrpc == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    method = stringAdapter.fromJson(reader)
                    if (method == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("method", "method", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    // No mask bit for params: it is required, and a missing params throws
                    // missingProperty in either branch below.
                    params = deleteParamsAdapter.fromJson(reader)
                    if (params == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("params", "params", reader)
                    }
                }

                -1 -> {
                    // selectName returns -1 for unmatched keys; the value must be skipped too, or
                    // the next hasNext would see it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only when all three defaulted keys were read is mask0 -1 minus 1, 2 and 4, i.e. -8; an
        // object lacking id gives -2 and goes to the else branch.
        if (mask0 == -8) {
            return SignRpc.SessionDelete(
                id = id as Long,
                jsonrpc = jsonrpc as String,
                method = method as String,
                params = params ?: throw com.squareup.moshi.internal.Util.missingProperty("params", "params", reader)
            )
        } else {
            // Some defaulted properties are missing: use the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SignRpc.SessionDelete> = this.constructorRef
                ?: SignRpc.SessionDelete::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    SignParams.DeleteParams::class.java, Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // Passes mask0 so set bits pick defaults, plus null for the constructor's marker
            // parameter.
            return localConstructor.newInstance(
                id,
                jsonrpc,
                method,
                params ?: throw com.squareup.moshi.internal.Util.missingProperty("params", "params", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SignRpc.SessionDelete?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Writes all four keys, params included, even when properties hold their default values.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("jsonrpc")
        stringAdapter.toJson(writer, value_.jsonrpc)
        writer.name("method")
        stringAdapter.toJson(writer, value_.method)
        writer.name("params")
        deleteParamsAdapter.toJson(writer, value_.params)
        writer.endObject()
    }
}
