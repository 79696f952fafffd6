/*
 * Maps Acknowledgement to and from a JSON object with the keys id, jsonrpc and result, each value
 * handled by a Moshi adapter for its type. fromJson accepts keys in any order, skips unknown ones,
 * rejects explicit nulls and records in a bit mask whether jsonrpc appeared. If jsonrpc was
 * absent, a cached reflective constructor lets the class supply its default for it. toJson writes
 * all three keys.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.network.model.RelayDTO.Publish.Result.Acknowledgement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelayDTO_Publish_Result_AcknowledgementJsonAdapter(moshi: Moshi) : JsonAdapter<Acknowledgement>() {
    /**
     * Key order fixes the indices selectName returns: 0 is id, 1 is jsonrpc, 2 is result.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "result")

    val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jsonrpc")

    val resultAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "result")

    /**
     * Filled on first use by fromJson; volatile so a lookup made on one thread is seen by others.
     */
    @Volatile
    var constructorRef: Constructor<Acknowledgement>? = null

    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("RelayDTO.Publish.Result.Acknowledgement").append(')')
    }

    override fun fromJson(reader: JsonReader): Acknowledgement {
        // All bits set; bit 1 stands for jsonrpc, the second constructor parameter, and stays set
        // while that value is missing.
        var i = -1
        var id: Long? = null
        var jsonrpc: String? = null
        var result: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    jsonrpc = jsonrpcAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)

                    // -1 and 0xfffffffd yields 0xfffffffd, clearing only bit 1.
                    i = i and 0xfffffffd.toInt()
                }
                2 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Matches only after jsonrpc was read, which is why jsonrpc!! cannot fail here.
        return if (i == 0xfffffffd.toInt()) {
            Acknowledgement(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                jsonrpc = jsonrpc!!,
                result = result ?: throw Util.missingProperty("result", "result", reader),
            )
        } else {
            // jsonrpc was absent, so i is still -1; Kotlin's default-argument constructor reads
            // the set bit 1 as "use the declared default", and the trailing null fills its marker
            // parameter.
            val localConstructor: Constructor<Acknowledgement> = this.constructorRef
                ?: Acknowledgement::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            val idLocal: Long = id ?: throw Util.missingProperty("id", "id", reader)
            val resultLocal: Boolean = result ?: throw Util.missingProperty("result", "result", reader)
            localConstructor.newInstance(idLocal, jsonrpc, resultLocal, i, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Acknowledgement?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("jsonrpc")
        jsonrpcAdapter.toJson(writer, value_.jsonrpc)
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
