/*
 * Converts SignRpc.SessionRequest to and from a JSON object keyed id, jsonrpc, method and params,
 * passing each value to a Moshi adapter built once in the constructor. fromJson accepts the keys
 * in any order, skips unknown ones and rejects explicit nulls. It also records in a bit mask which
 * of the first three keys appeared, and the mask selects either the plain constructor or a cached
 * reflective one that supplies defaults. toJson writes all four keys in a fixed order.
 */
package com.valtatix.sign.common.model.vo.clientsync.session

import com.valtatix.sign.common.model.vo.clientsync.session.params.SignParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignRpc_SessionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignRpc.SessionRequest>() {
    @Volatile
    @JvmField
    public var constructorRef: Constructor<SignRpc.SessionRequest>? = null

    /**
     * selectName returns 0 for id through 3 for params and -1 for any other key, and the branches
     * in fromJson depend on this order.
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
    public val sessionRequestParamsAdapter: JsonAdapter<SignParams.SessionRequestParams> =
        moshi.adapter(
            SignParams.SessionRequestParams::class.java,
            emptySet(),
            "params"
        )

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SignRpc.SessionRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): SignRpc.SessionRequest {
        // 0L only fills the primitive long slot; if id is absent, its bit stays set and the
        // defaulting constructor replaces the value.
        var id: Long? = 0L
        reader.beginObject()
        var rawType: String? = null
        var setterOrGetter: String? = null
        var parameterTypes: SignParams.SessionRequestParams? = null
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
                        // A key that is present with an explicit JSON null fails here instead of
                        // falling back to a default.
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
                    val sessionRequestParams: SignParams.SessionRequestParams? =
                        sessionRequestParamsAdapter.fromJson(reader)
                    if (sessionRequestParams == null) {
                        throw Util.unexpectedNull(
                            "params",
                            "params",
                            reader
                        )
                    }
                    // params clears no bit because it has no default; if it never appears, the
                    // read fails after the loop.
                    parameterTypes = sessionRequestParams
                }
            }
        }
        reader.endObject()
        // When all three tracked keys are present, the mask is -1 with bits 0, 1 and 2 cleared,
        // which is -8, so the plain constructor is used. Without jsonrpc the mask is -1 and not 1
        // and not 4, which is -6, and the else branch runs.
        if (mask0 == -8) {
            return SignRpc.SessionRequest(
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
            val localConstructorRef: Constructor<SignRpc.SessionRequest> =
                this.constructorRef
                    ?: SignRpc.SessionRequest::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType, String::class.java, String::class.java, SignParams.SessionRequestParams::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            val parameterTypes1: SignParams.SessionRequestParams = parameterTypes ?: throw Util.missingProperty("params", "params", reader)
            // The mask tells the constructor which parameters to replace with defaults, and the
            // trailing null fills the marker slot.
            return localConstructorRef.newInstance(id, rawType, setterOrGetter, parameterTypes1, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: SignRpc.SessionRequest?) {
        // A value that may be null needs a nullSafe() wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // All four keys are always written, so reading this output back takes the -8 path.
            writer.beginObject()
            writer.name("id")
            longAdapter.toJson(writer, value_.id)
            writer.name("jsonrpc")
            stringAdapter.toJson(writer, value_.jsonrpc)
            writer.name("method")
            stringAdapter.toJson(writer, value_.method)
            writer.name("params")
            sessionRequestParamsAdapter.toJson(writer, value_.params)
            writer.endObject()
            return
        }
    }
}
