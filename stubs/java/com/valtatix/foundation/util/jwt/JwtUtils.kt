// Stands in for the renamed pairing/sign SDK's JWT helper encodeJSON (com.valtatix.foundation.util.jwt),
// used by the tree's JwtHeader to precompute its encoded form.
package com.valtatix.foundation.util.jwt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Modifier
import java.util.Base64
import okio.Buffer

/**
 * Base64url (no padding) of the object's JSON: its instance fields in declaration order, each under its
 * @Json name (Kotlin puts that annotation on the constructor parameter of the same position); fields
 * marked @Json(ignore = true) and null fields (such as one still being computed) are left out.
 */
fun encodeJSON(value: Any): String {
    val fields = value.javaClass.declaredFields.filterNot { Modifier.isStatic(it.modifiers) }
    val parameterAnnotations = value.javaClass.declaredConstructors.first().parameterAnnotations
    val buffer = Buffer()
    JsonWriter.of(buffer).use { writer ->
        writer.beginObject()
        fields.forEachIndexed { index, field ->
            val json = field.getAnnotation(Json::class.java)
                ?: parameterAnnotations.getOrNull(index)?.filterIsInstance<Json>()?.firstOrNull()
            if (json?.ignore == true) return@forEachIndexed
            field.isAccessible = true
            val fieldValue = field.get(value) ?: return@forEachIndexed
            writer.name(json?.name?.takeIf { it != Json.UNSET_NAME } ?: field.name)
            when (fieldValue) {
                is Number -> writer.value(fieldValue)
                is Boolean -> writer.value(fieldValue)
                else -> writer.value(fieldValue.toString())
            }
        }
        writer.endObject()
    }
    return Base64.getUrlEncoder().withoutPadding().encodeToString(buffer.readByteArray())
}
