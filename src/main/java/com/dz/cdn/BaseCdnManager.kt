/*
 * Fetches CDN resources through one shared OkHttp client, either on the IO dispatcher or on the
 * calling thread. Paths without an http prefix are joined to a base host: the index host for
 * request and the detail host for requestSync. Each call is remembered under the caller's url, so
 * cancelRequest can cancel it later. Failures are printed and turned into a null response.
 */
package com.dz.cdn

import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import network.ServerRedirect

class BaseCdnManager : IBaseCdnManager {

    /**
     * Built on first use; ServerRedirect runs before the logging interceptor, which logs whole
     * bodies through log.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(ServerRedirect)
            .addInterceptor(HttpLoggingInterceptor {
                log(it)
            }.apply {
                setLevel(HttpLoggingInterceptor.Level.BODY)
            }).build()
    }

    /**
     * Keyed by the url as passed in, not the expanded one; an entry stays until cancelRequest
     * removes it or a later call with the same url replaces it.
     */
    private val callMap: ConcurrentHashMap<String, Call> by lazy { ConcurrentHashMap() }

    override fun cancelRequest(url: String) {
        callMap[url]?.cancel()
        callMap.remove(url)
    }

    override val mGson: Gson by lazy {
        Gson()
    }

    override val mScope: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    /**
     * coroutineScope waits for its async child, so the Deferred is already complete when this
     * returns.
     */
    override suspend fun request(url: String): Deferred<Response?> = coroutineScope {
        async(Dispatchers.IO) {
            var filteredUrl = url
            try {
                // Example: "list.json" becomes "/list.json" and then cdnIndexUrl plus that path; a
                // url starting with http is used as is.
                if (!filteredUrl.startsWith("http")) {
                    if (!url.startsWith("/")) {
                        filteredUrl = "/$url"
                    }

                    filteredUrl = cdnIndexUrl + filteredUrl
                }
                val request = Request.Builder()
                    .url(filteredUrl)
                    .build()
                val call = okHttpClient.newCall(request)
                callMap[url] = call

                call.execute()
            } catch (e: Exception) {
                e.printStackTrace()
                log("request failure ${filteredUrl} -> ${e.message}")
                null
            }
        }
    }

    override fun requestSync(url: String): Response? {
        if (url.isEmpty()) return null
        try {
            var filteredUrl = url
            if (!filteredUrl.startsWith("http")) {
                if (!url.startsWith("/")) {
                    filteredUrl = "/$url"
                }

                filteredUrl = cdnDetailUrl + filteredUrl
            }
            val request = Request.Builder()
                .url(filteredUrl)
                .build()
            val call = okHttpClient.newCall(request)
            callMap[url] = call

            return call.execute()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    override val mCheckTimeMap: ConcurrentHashMap<String, Long> by lazy {
        ConcurrentHashMap()
    }

    companion object {
        private val sharedInstance: BaseCdnManager = BaseCdnManager()

        /**
         * 共享实例
         */
        val instance: BaseCdnManager
            get() = sharedInstance
    }
}
