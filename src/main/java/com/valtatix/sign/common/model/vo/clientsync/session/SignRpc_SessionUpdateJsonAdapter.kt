/*
 * Serialises SignRpc.SessionUpdate, whose params value is SignParams.UpdateNamespacesParams, to a
 * JSON object and parses it back. Reading walks the object once, matching keys against a fixed
 * name table and handing each value to the matching Moshi adapter. It clears one mask bit for each
 * of id, jsonrpc and method. The mask then chooses between the ordinary constructor and a
 * reflectively found constructor that fills in defaults for absent keys, and the latter is cached
 * after its first use. Writing always emits id, jsonrpc, method and params in that order.
 */
package com.valtatix.sign.common.model.vo.clientsync.session

import com.valtatix.sign.common.model.vo.clientsync.session.params.SignParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignRpc_SessionUpdateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignRpc.SessionUpdate>() {
    @Volatile
    @JvmField
    public var constructorRef: Constructor<SignRpc.SessionUpdate>? = null

    /**
     * Indices follow this list, from 0 for id up to 3 for params, and selectName gives -1 for any
     * key not listed.
     */
    @JvmField
    public val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "jsonrpc",
        "method",
        "params"
    )

    @JvmField
    public val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id"
    )

    @JvmField
    public val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "jsonrpc"
    )

    @JvmField
    public val updateNamespacesParamsAdapter: JsonAdapter<SignParams.UpdateNamespacesParams> =
        moshi.adapter(
            SignParams.UpdateNamespacesParams::class.java,
            emptySet(),
            "params"
        )

    /**
     * Capacity 43 matches the result exactly: 21 for the prefix, 21 for SignRpc.SessionUpdate and
     * 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SignRpc.SessionUpdate").append(')')
    }

    public override fun fromJson(reader: JsonReader): SignRpc.SessionUpdate {
        var id: Long? = 0L
        reader.beginObject()
        var rawType: String? = null
        var setterOrGetter: String? = null
        var parameterTypes: SignParams.UpdateNamespacesParams? = null
        // A cleared bit marks a defaulted constructor parameter that was read from JSON
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val long: Long? = longAdapter.fromJson(reader)
                    if (long == null) {
                        // Explicit JSON null is rejected for every key, so a default is applied
                        // only when a key is missing altogether.
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                    }
                    id = long
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    val string: String? = stringAdapter.fromJson(reader)
                    if (string == null) {
                        throw Util.unexpectedNull(
                            "jsonrpc",
                            "jsonrpc",
                            reader
                        )
                    }
                    rawType = string
                    // Bit 1 is cleared for jsonrpc, just as bit 0 is for id and bit 2 for method.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    val string: String? = stringAdapter.fromJson(reader)
                    if (string == null) {
                        throw Util.unexpectedNull(
                            "method",
                            "method",
                            reader
                        )
                    }
                    setterOrGetter = string
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    val updateNamespacesParams: SignParams.UpdateNamespacesParams? =
                        updateNamespacesParamsAdapter.fromJson(reader)
                    if (updateNamespacesParams == null) {
                        throw Util.unexpectedNull(
                            "params",
                            "params",
                            reader
                        )
                    }
                    parameterTypes = updateNamespacesParams
                }
            }
        }
        // Consumes the closing brace so the reader sits after this object for the caller.
        reader.endObject()
        // For example, input with only id and params leaves bits 1 and 2 set, so the mask is -1
        // and not 1, which is -2. That is not -8, so the reflective branch lets the constructor
        // default jsonrpc and method.
        if (mask0 == -8) {
            return SignRpc.SessionUpdate(
                id as Long,
                rawType as String,
                setterOrGetter as String,
                parameterTypes ?: throw Util.missingProperty(
                    "params",
                    "params",
                    reader
                )
            )
        } else {
            val localConstructorRef: Constructor<SignRpc.SessionUpdate> =
                this.constructorRef
                    ?: SignRpc.SessionUpdate::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType, String::class.java, String::class.java, SignParams.UpdateNamespacesParams::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        // Cached so that later reads with missing keys skip the reflective lookup.
                        this.constructorRef = it
                    }
            val parameterTypes1: SignParams.UpdateNamespacesParams = parameterTypes ?: throw Util.missingProperty("params", "params", reader)
            // The mask marks which arguments the constructor ignores in favour of defaults, and id
            // arrives here as 0L when it was absent.
            return localConstructorRef.newInstance(id, rawType, setterOrGetter, parameterTypes1, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: SignRpc.SessionUpdate?) {
        // Callers holding a value that may be null must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Every key is written, so this output always parses back through the -8 branch.
            writer.beginObject()
            writer.name("id")
            longAdapter.toJson(writer, value_.id)
            writer.name("jsonrpc")
            stringAdapter.toJson(writer, value_.jsonrpc)
            writer.name("method")
            stringAdapter.toJson(writer, value_.method)
            writer.name("params")
            updateNamespacesParamsAdapter.toJson(writer, value_.params)
            writer.endObject()
            return
        }
    }
}
