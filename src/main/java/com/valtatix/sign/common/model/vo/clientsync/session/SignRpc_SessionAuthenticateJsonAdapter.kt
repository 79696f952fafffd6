/*
 * Converts SignRpc.SessionAuthenticate to and from a JSON object with the keys id, jsonrpc, method
 * and params, using a Moshi adapter for each value that is obtained once when this adapter is
 * built. fromJson reads the keys in any order and records in a bit mask which of id, jsonrpc and
 * method appeared. It then calls the plain constructor, or, when any of those three is absent, a
 * defaults constructor found by reflection and cached in constructorRef. toJson writes all four
 * keys back in a fixed order.
 */
package com.valtatix.sign.common.model.vo.clientsync.session

import com.valtatix.sign.common.model.vo.clientsync.session.params.SignParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

internal class SignRpc_SessionAuthenticateJsonAdapter(moshi: Moshi) : JsonAdapter<SignRpc.SessionAuthenticate>() {
    /**
     * Filled on the first defaults-path read; volatile so other threads see the stored
     * constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SignRpc.SessionAuthenticate>? = null

    /**
     * Each name's position is the index selectName returns, so this order must match the branches
     * in fromJson.
     */
    private val options = JsonReader.Options.of("id", "jsonrpc", "method", "params")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    /**
     * Reused for both jsonrpc and method.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jsonrpc")
    private val sessionAuthenticateParamsAdapter: JsonAdapter<SignParams.SessionAuthenticateParams> = moshi.adapter(SignParams.SessionAuthenticateParams::class.java, emptySet(), "params")

    /**
     * Capacity 49 is the exact length: 21 for the prefix, 27 for the type name, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("SignRpc.SessionAuthenticate")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SignRpc.SessionAuthenticate {
        // 0L is only a placeholder; the defaults constructor ignores it while bit 0 of mask0 stays
        // set.
        var id: Long? = 0L
        var jsonrpc: String? = null
        var method: String? = null
        var params: SignParams.SessionAuthenticateParams? = null

        // One bit per defaulted property, cleared when the property was read
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        // An explicit JSON null throws instead of falling back to the default, so
                        // defaults apply only to absent keys.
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
                    // params clears no bit because it has no default; if it is absent, building
                    // the object throws missingProperty.
                    params = sessionAuthenticateParamsAdapter.fromJson(reader)
                    if (params == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("params", "params", reader)
                    }
                }

                -1 -> {
                    // Unknown keys give -1, and both the name and its whole value are skipped so
                    // the reader stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0, 1 and 2 from -1 gives -8, so only objects with id, jsonrpc and method
        // take this branch; missing just jsonrpc leaves -1 & ~1 & ~4 = -6.
        if (mask0 == -8) {
            return SignRpc.SessionAuthenticate(
                id = id as Long,
                jsonrpc = jsonrpc as String,
                method = method as String,
                params = params ?: throw com.squareup.moshi.internal.Util.missingProperty("params", "params", reader)
            )
        } else {
            // Some defaulted properties are missing: use the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SignRpc.SessionAuthenticate> = this.constructorRef
                ?: SignRpc.SessionAuthenticate::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    SignParams.SessionAuthenticateParams::class.java, Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with their defaults; the
            // trailing null fills the marker parameter that only sets this signature apart.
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

    override fun toJson(writer: JsonWriter, value_: SignRpc.SessionAuthenticate?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // No property is ever omitted, so a later fromJson of this output always takes the -8
        // path.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("jsonrpc")
        stringAdapter.toJson(writer, value_.jsonrpc)
        writer.name("method")
        stringAdapter.toJson(writer, value_.method)
        writer.name("params")
        sessionAuthenticateParamsAdapter.toJson(writer, value_.params)
        writer.endObject()
    }
}
