/*
 * Looks up the device's public IP address and keeps it cached until the network drops or the VPN
 * state changes. getNetworkIp answers null when offline and returns the cache when the VPN state
 * is unchanged. Otherwise it asks the subclass through requestIpByCustom, or fetches a JSON
 * endpoint with OkHttp and reads its "ip" field. Each call registers this object as a network
 * listener. After that, onConnected refreshes the cache, onDisconnected clears it, and release
 * unregisters the listener.
 */
package com.braravel.utils

import android.annotation.SuppressLint
import com.blankj.utilcode.util.NetworkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import kotlin.coroutines.CoroutineContext

@SuppressLint("MissingPermission")
abstract class IBaseIp(private val customImpl: Boolean) : CoroutineScope,
    NetworkUtils.OnNetworkStatusChangedListener {
    /**
     * Coroutines started with a bare launch run on the IO dispatcher, so blocking body reads stay
     * off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * The VPN state when the cached IP was last fetched; a change means the public address may
     * differ.
     */
    private var usingVpn = NetworkUtils.isUsingVPN()
    private var cachedIp: String? = null
    private val httpClient by lazy { OkHttpClient() }
    private var connected: Boolean? = null
    abstract fun requestIpByCustom(onResult: (ip: String?) -> Unit)

    fun getNetworkIp(onResult: (ip: String?) -> Unit) {
        connected = NetworkUtils.isConnected()
        NetworkUtils.registerNetworkStatusChangedListener(this)
        if (connected != true) {
            onResult.invoke(null)
            return
        }
        val currUsingVpn = NetworkUtils.isUsingVPN()
        // For example, an IP cached without VPN, followed by the VPN turning on, gives true !=
        // false, so the address is fetched again.
        if (currUsingVpn == usingVpn && !cachedIp.isNullOrEmpty()) {
            //当前网络有缓存, 则直接返回.
            onResult.invoke(cachedIp)
            return
        }
        usingVpn = currUsingVpn
        if (customImpl) {
            // Whatever the subclass reports is cached, even null, and is passed on from the thread
            // the subclass calls back on.
            requestIpByCustom { ip ->
                cachedIp = ip
                onResult.invoke(ip)
            }
        } else {
            val request = Request.Builder().url("https://api.ipify.org/?format=json").build()
            httpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    // Failures are reported on the main thread and leave any cached IP untouched.
                    launch(Dispatchers.Main) {
                        onResult.invoke(null)
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    launch {
                        val result: String? = response.body?.string()?.let { resultStr ->
                            try {
                                // A body that is not JSON or lacks "ip" throws and yields null, so
                                // the cache is only replaced by a parsed address.
                                JSONObject(resultStr).getString("ip").apply {
                                    cachedIp = this
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                        launch(Dispatchers.Main) {
                            onResult.invoke(result)
                        }
                    }
                }
            })
        }
    }


    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        connected = true
        // The empty callback only warms the cache for the next caller.
        getNetworkIp {}
    }

    override fun onDisconnected() {
        connected = false
        // Clearing the cache makes the next getNetworkIp call fetch again instead of returning an
        // address from the old network.
        cachedIp = null
    }

    fun release() {
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
    }
}
