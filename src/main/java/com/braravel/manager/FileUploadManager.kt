/*
 * Uploads files to a fixed path on a configured server with a bearer token and reports success
 * together with the file URL from the response. init stores the domain and token that the path and
 * File overloads read, so calling those first throws UninitializedPropertyAccessException. The
 * full overload takes both values directly.
 */
package com.braravel.manager

import com.braravel.loader.Uploader
import java.io.File
import org.json.JSONObject
import java.util.UUID

object FileUploadManager {

    private val defaultUploader = Uploader()
    private lateinit var domain: String
    private lateinit var token: String
    private var uploader = defaultUploader
    fun cancel(id: Long) {
        uploader.cancel(id)
    }

    fun init(domain: String, token: String) {
        this.domain = domain
        this.token = token
    }

    fun upload(
        file: File,
        onProgress: ((progress: Long, current: Long, total: Long) -> Unit)?,
        onResult: (success: Boolean, url: String?) -> Unit,
    ) {
        upload(domain, token, file, onProgress, onResult)
    }

    fun upload(
        path: String,
        onProgress: ((progress: Long, current: Long, total: Long) -> Unit)?,
        onResult: (success: Boolean, url: String?) -> Unit,
    ) {
        upload(domain, token, File(path), onProgress, onResult)
    }

    fun upload(
        domain: String,
        token: String,
        file: File,
        onProgress: ((progress: Long, current: Long, total: Long) -> Unit)?,
        onResult: (success: Boolean, url: String?) -> Unit,
    ) {
        // Masking with Long.MAX_VALUE clears the sign bit, so the random task id is never
        // negative.
        val taskId = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE
        val headers = mapOf("Authorization" to "Bearer $token")
        // The response body is parsed as JSON and data.url is read from it. A body that fails to
        // parse or has no data object gives a null URL, while the status is passed on unchanged.
        uploader.upload(taskId,
            "$domain/aws/s3/im/upload",
            file,
            headers,
            null,
            null,
            onProgress,
            { status, body ->
                onResult(status, body?.let { runCatching { JSONObject(it) }.getOrNull()?.optJSONObject("data")?.optString("url") })
            })
    }
}
