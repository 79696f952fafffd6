package com.dz.cdn

import com.google.gson.Gson
import com.braravel.loader.ILogger
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import okhttp3.Response

interface IBaseCdnManager : ILogger {

    /**
     * 发起 CDN 网络请求（自动拼接 CDN 域名）
     * @param url 接口路径 或 完整 URL
     * @return 响应的 Deferred，失败时结果为 null
     */
    suspend fun request(url: String): Deferred<Response?>

    /**
     * Blocks the calling thread until the response arrives; null on failure.
     */
    fun requestSync(url: String): Response?

    val mCheckTimeMap: ConcurrentHashMap<String, Long>

    /**
     * 取消网络请求
     * @param url 请求地址
     */
    fun cancelRequest(url: String)

    val mGson: Gson

    val mScope: CoroutineScope

    /**
     * Relative paths are appended to these default hosts; implementations may override them.
     */
    val cdnIndexUrl: String
        get() = "https://cdn-index.example"

    val cdnDetailUrl: String
        get() = "https://cdn-detail.example"
}
