/*
 * Builds one Retrofit per base URL and caches it, so later calls with the same URL get the cached
 * instance and ignore their interceptors argument. Each client adds its interceptors in a fixed
 * order: server redirect, basic parameters, network error, loading dialog, base response and body
 * logging, then the caller's own. OkHttp runs application interceptors in the order they were
 * added.
 */
package com.braravel.http

import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.braravel.http.interceptor.BaseResponseInterceptor
import com.braravel.http.interceptor.BasicInterceptor
import com.braravel.http.interceptor.NetworkErrorInterceptor
import com.braravel.http.interceptor.NetworkLoadingInterceptor
import com.braravel.http.loading.LoadingDialogManager
import com.braravel.utils.logI
import network.ServerRedirect

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    /**
     * Keyed by the exact url string, so two URLs that differ only by a trailing slash get separate
     * clients.
     */
    private val retrofitCache = ConcurrentHashMap<String, Retrofit>()

    fun createBaseRetrofit(
        url: String,
        interceptors: List<Interceptor>? = null
    ): Retrofit {
        if (!retrofitCache.containsKey(url)) {
            // Timeouts are 30 seconds for connect and read and 60 seconds for write.
            val builder = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(ServerRedirect)
            //基础参数配置拦截器
            builder.addInterceptor(BasicInterceptor())
            //网络错误拦截
            builder.addInterceptor(NetworkErrorInterceptor())
            //全局加载中拦截
            builder.addInterceptor(NetworkLoadingInterceptor(LoadingDialogManager()))
            //基类请求返回值拦截
            builder.addInterceptor(BaseResponseInterceptor())
            //打印raw响应数据
            val logInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    logI(this, message, "OkHttpClient")
                }
            })
            // BODY level logs headers and full request and response bodies through logI under the
            // tag OkHttpClient.
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            builder.addInterceptor(logInterceptor)
            //处理自定义拦截器
            interceptors?.forEach {
                builder.addInterceptor(it)
            }
            // HTML escaping is turned off, so characters such as < and = are written as they are
            // and not as unicode escapes.
            val gson = GsonBuilder().disableHtmlEscaping().create()
            val retrofit = Retrofit.Builder()
                .client(builder.build())
                .baseUrl(url)
                .addConverterFactory(
                    GsonConverterFactory.create(gson)
                )
                .addCallAdapterFactory(
                    CoroutineCallAdapterFactory.invoke()
                )
                .build()
            retrofitCache[url] = retrofit
        }
        // The entry was either already there or was just stored, so the non-null assertion holds
        // as long as nothing removes entries.
        return retrofitCache[url]!!
    }

}
