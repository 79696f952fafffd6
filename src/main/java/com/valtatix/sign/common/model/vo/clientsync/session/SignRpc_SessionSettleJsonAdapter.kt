/*
 * Maps SignRpc.SessionSettle to and from a four-key JSON object (id, jsonrpc, method and params)
 * through Moshi adapters for Long, String and SignParams.SessionSettleParams, created when the
 * adapter is built. During fromJson, a bit mask starting at -1 loses one bit for each of id,
 * jsonrpc and method that is read, while params must always be present. When the mask ends at -8,
 * the data class constructor is called directly. Otherwise a reflective constructor that applies
 * defaults is looked up once and cached in constructorRef. toJson emits the four keys in the order
 * id, jsonrpc, method, params.
 */
package com.valtatix.sign.common.model.vo.clientsync.session

import com.valtatix.sign.common.model.vo.clientsync.session.params.SignParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignRpc_SessionSettleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignRpc.SessionSettle>() {
    /**
     * Shared by every fromJson call on this adapter; a race on first use at most repeats the
     * lookup and stores an equal constructor.
     */
    @Volatile
    @JvmField
    public var constructorRef: Constructor<SignRpc.SessionSettle>? = null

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

    /**
     * Reused for both the jsonrpc and method values, which are both plain strings.
     */
    @JvmField
    public val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "jsonrpc"
    )

    @JvmField
    public val sessionSettleParamsAdapter: JsonAdapter<SignParams.SessionSettleParams> =
        moshi.adapter(
            SignParams.SessionSettleParams::class.java,
            emptySet(),
            "params"
        )

    /**
     * The capacity 43 is the exact output length: 21 characters of prefix, 21 of type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SignRpc.SessionSettle").append(')')
    }

    public override fun fromJson(reader: JsonReader): SignRpc.SessionSettle {
        // 0L is only a placeholder; while the id bit is still set, the defaulting constructor
        // replaces it.
        var id: Long? = 0L
        reader.beginObject()
        var rawType: String? = null
        var setterOrGetter: String? = null
        var parameterTypes: SignParams.SessionSettleParams? = null
        // A cleared bit marks a defaulted constructor parameter that was read from JSON
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are consumed together with their whole value, nested
                    // objects included, and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val long: Long? = longAdapter.fromJson(reader)
                    if (long == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                    }
                    id = long
                    // Clearing bit 0 records that id came from JSON; jsonrpc and method clear bits
                    // 1 and 2 below.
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
                    val sessionSettleParams: SignParams.SessionSettleParams? =
                        sessionSettleParamsAdapter.fromJson(reader)
                    if (sessionSettleParams == null) {
                        throw Util.unexpectedNull(
                            "params",
                            "params",
                            reader
                        )
                    }
                    parameterTypes = sessionSettleParams
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the three low bits cleared, which is reached only when id, jsonrpc and
        // method were all read.
        if (mask0 == -8) {
            return SignRpc.SessionSettle(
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
            // The extra Int receives the mask, and the marker parameter type selects the
            // defaulting constructor instead of the public one.
            val localConstructorRef: Constructor<SignRpc.SessionSettle> =
                this.constructorRef
                    ?: SignRpc.SessionSettle::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType, String::class.java, String::class.java, SignParams.SessionSettleParams::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // A missing params fails on both paths, since no default exists for it.
            val parameterTypes1: SignParams.SessionSettleParams = parameterTypes ?: throw Util.missingProperty("params", "params", reader)
            return localConstructorRef.newInstance(id, rawType, setterOrGetter, parameterTypes1, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: SignRpc.SessionSettle?) {
        // Writing a null value requires wrapping this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            longAdapter.toJson(writer, value_.id)
            writer.name("jsonrpc")
            stringAdapter.toJson(writer, value_.jsonrpc)
            writer.name("method")
            stringAdapter.toJson(writer, value_.method)
            writer.name("params")
            sessionSettleParamsAdapter.toJson(writer, value_.params)
            writer.endObject()
            return
        }
    }
}
