package network

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The one setting that points the app at another backend: the Java system property
 * `wallet.server`, an origin such as `http://127.0.0.1:8700`. When it is set, every request of a
 * client that adds this interceptor goes to that scheme, host and port, keeping its own path and
 * query; when it is unset the urls stay as the code writes them. The server's notification
 * websocket is on the next port of the same host ([pushUrl]).
 */
object ServerRedirect : Interceptor {

    const val PROPERTY = "wallet.server"

    /**
     * Read on every request, so a value set after the clients were built still applies.
     */
    fun origin(): HttpUrl? = System.getProperty(PROPERTY)?.trim()?.toHttpUrlOrNull()

    /**
     * The notification websocket of the server named by the setting, or null when it is unset.
     */
    fun pushUrl(): String? = origin()?.let { "ws://${it.host}:${it.port + 1}" }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val origin = origin() ?: return chain.proceed(request)
        val url = request.url.newBuilder()
            .scheme(origin.scheme)
            .host(origin.host)
            .port(origin.port)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
