/*
 * Sends a local file as a multipart form POST, with the file under the part name "file" plus
 * optional text params and headers, on a lazily built OkHttpClient. Each call is kept in mCalls
 * under its id from enqueue until OkHttp's callback fires, so cancel can reach it. When onProgress
 * is given, the body is wrapped so every chunk written to the socket reports a running byte count.
 * Results arrive through onResult on OkHttp's callback thread.
 */
package com.braravel.loader

import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * This class is for upload your local file to server
 */
class Uploader(var connect: Long? = null,
               var read: Long?=null,
               var write: Long? =null) {

    /**
     * Reusing an id overwrites the earlier call, which cancel can then no longer reach.
     */
    private val mCalls = ConcurrentHashMap<Long, Call>()

    /**
     * An unknown id does nothing; a cancelled enqueued call ends in onFailure.
     */
    fun cancel(id: Long) {
        mCalls[id]?.cancel()
        mCalls.remove(id)
    }

    fun upload(id: Long,
               url: String,
               file: File,
               headers: Map<String, String>?,
               params: Map<String, String>?,
               mediaType: MediaType?,
               onProgress: ((id: Long, uploaded: Long, totalSize: Long) -> Unit)?,
               onResult: (successful: Boolean, response: String?) -> Unit) {

        // A missing file is reported at once through onResult and no request is made.
        if (!file.exists()) {
            onResult(false,"file ${file.name} is not exists !!!")
            return
        }
        val type = mediaType ?: "application/octet-stream".toMediaTypeOrNull()
        val builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.absolutePath, file.asRequestBody(type))
        params?.entries?.forEach { builder.addFormDataPart(it.key, it.value) }
        val body = builder.build()
        val request = with(Request.Builder().url(url)) {
            headers?.entries?.forEach { addHeader(it.key, it.value) }
            // post returns the builder, which is never null, so the elvis branch runs only when
            // onProgress is null.
            onProgress?.let { post(ProgressRequestBody(id, body, it)) } ?: post(body)
            build()
        }

        // The first upload triggers the client's construction.
        with(client.value) {
            val call = newCall(request)
            mCalls[id] = call
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    mCalls.remove(id)
                    onResult(false, e.message)
                }

                override fun onResponse(call: Call, response: Response) {
                    mCalls.remove(id)
                    // A non-2xx reply reports a fixed message and does not read the body.
                    if (response.isSuccessful) onResult(true,response.body?.string()) else onResult(false,"unknow reason!!")
                }
            })
        }
    }

    /**
     * Delegates length and type to the wrapped body and counts bytes as they pass.
     */
    class ProgressRequestBody(val id: Long, val body: RequestBody, val onProgress: (id: Long, uploaded: Long, totalSize: Long) -> Unit) : RequestBody() {
        override fun contentLength() = body.contentLength()

        override fun contentType() = body.contentType()

        override fun writeTo(sink: BufferedSink) {
            val mSink = object : ForwardingSink(sink) {
                var bytesWritten = 0L
                var contentLength = 0L
                override fun write(source: Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    // The length is read once on the first write and cached. For example, writes
                    // of 8192, 8192 and 3616 bytes against 20000 report 8192, 16384 and 20000.
                    if (contentLength == 0L) contentLength = this@ProgressRequestBody.contentLength()
                    bytesWritten += byteCount
                    onProgress(id, bytesWritten, contentLength)
                }
            }
            val buffer = mSink.buffer()
            body.writeTo(buffer)
            // Flushing pushes the buffered tail through mSink so the last progress call fires.
            buffer.flush()
        }
    }

    /**
     * Timeouts are in seconds, and null values leave OkHttp's defaults.
     */
    private val client = lazy {
        OkHttpClient.Builder().apply {
            connect?.let { connectTimeout(it, TimeUnit.SECONDS) }
            read?.let { readTimeout(it, TimeUnit.SECONDS) }
            write?.let { writeTimeout(it, TimeUnit.SECONDS) }
        }.build()
    }
}
