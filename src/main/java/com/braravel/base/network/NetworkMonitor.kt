/*
 * Tracks the device's connectivity and publishes it as read-only state flows: one combined
 * NetworkState plus separate flows for connection, transport type and signal level. init must run
 * first; it registers a callback for internet-capable networks, seeds state from the active
 * network and subscribes to signal-strength changes. Network events go through updateNetworkState,
 * which derives connection and type from capabilities, while the phone listener only refines the
 * signal level. updateNetworkDisconnected resets all four values together, so the combined and
 * separate flows stay in step.
 */
package com.braravel.base.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import androidx.annotation.RequiresPermission
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

object NetworkMonitor {

    /**
     * Assigned only in init; any path that reads these before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var applicationContext: Context
    private lateinit var connectivityManager: ConnectivityManager
    private lateinit var telephonyManager: TelephonyManager


    /**
     * The defaults describe a disconnected device, which is what collectors see before init runs.
     */
    data class NetworkState(
        val isConnected: Boolean = false,
        val networkType: NetworkType = NetworkType.NONE,
        val signalStrength: SignalLevel = SignalLevel.NONE
    )

    enum class NetworkType { WIFI, MOBILE, ETHERNET, BLUETOOTH, VPN, NONE }

    enum class SignalLevel { EXCELLENT, GOOD, MODERATE, POOR, NONE }

    private val _networkState = MutableStateFlow(NetworkState())
    val networkState: Flow<NetworkState> = _networkState.asStateFlow()

    private val _networkType = MutableStateFlow(NetworkType.NONE)
    private val _isConnected = MutableStateFlow(false)

    private val _signalStrength = MutableStateFlow(SignalLevel.NONE)

    @RequiresPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)
    fun init(context: Context) {
        // Keeping the application context means a short-lived Context such as an Activity is not
        // held by this singleton.
        applicationContext = context.applicationContext
        connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        telephonyManager = applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            @RequiresPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)
            override fun onAvailable(network: Network) = updateNetworkState(network)

            @RequiresPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) = updateNetworkState(network)

            @RequiresPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)
            override fun onLost(network: Network) {
                // The lost network need not be the active one, so state is rebuilt from whatever
                // is still active and only reset when nothing is.
                val activeNetwork = connectivityManager.activeNetwork
                if (activeNetwork == null) updateNetworkDisconnected() else updateNetworkState(activeNetwork)
            }
        }

        // Only networks offering internet capability trigger the callback.
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        connectivityManager.registerNetworkCallback(request, networkCallback)

        // Callbacks fire only on later changes, so the current state is read once here.
        connectivityManager.activeNetwork?.let { updateNetworkState(it) } ?: updateNetworkDisconnected()

        //监听信号强度变化
        val phoneStateListener = object : PhoneStateListener() {
            @Suppress("DEPRECATION")
            override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
                // The level depends on the transport type last stored by updateNetworkState.
                val strengthLevel = when (_networkType.value) {
                    NetworkType.MOBILE -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // Android 10+ 使用 CellSignalStrength
                            val level = signalStrength.cellSignalStrengths
                                .maxByOrNull { it.level }?.level ?: 0
                            // Cell levels run 0 to 4; the strongest of all reported cells is used,
                            // and an empty list gives 0, which maps to NONE.
                            when (level) {
                                4 -> SignalLevel.EXCELLENT
                                3 -> SignalLevel.GOOD
                                2 -> SignalLevel.MODERATE
                                1 -> SignalLevel.POOR
                                else -> SignalLevel.NONE
                            }

                        } else {
                            // 低版本兼容（过时但必要）
                            val gsmSignalStrength = signalStrength.gsmSignalStrength
                            // The raw value is scaled from 0–31 to a percentage with integer
                            // division, and 99 is treated as 0: for example, 20 gives 2000 / 31 =
                            // 64, which is GOOD.
                            val strength = (if (gsmSignalStrength == 99) 0 else gsmSignalStrength) * 100 / 31
                            when {
                                strength >= 75 -> SignalLevel.EXCELLENT
                                strength >= 50 -> SignalLevel.GOOD
                                strength >= 25 -> SignalLevel.MODERATE
                                strength >  0 -> SignalLevel.POOR
                                else -> SignalLevel.NONE
                            }
                        }

                    }
                    // On Wi-Fi the cell event only serves as a prompt to re-read the Wi-Fi RSSI.
                    NetworkType.WIFI -> getWifiSignalLevel()
                    else -> SignalLevel.NONE
                }
                // Flows are written only when the level actually changes.
                if (_signalStrength.value != strengthLevel) {
                    _signalStrength.value = strengthLevel
                    _networkState.value = _networkState.value.copy(signalStrength = strengthLevel)
                }
            }
        }
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
    }

    @RequiresPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)
    private fun updateNetworkState(network: Network) {
        // With no capabilities for the network, the state is reset as if disconnected.
        val caps = connectivityManager.getNetworkCapabilities(network) ?: return updateNetworkDisconnected()

        // Both capabilities are required, so a network that is available but not yet validated
        // reports false until a later capabilities change.
        val isConnected = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

        // Checks run in this order, so a network with both Wi-Fi and VPN transports is reported as
        // WIFI.
        val newtype = when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.MOBILE
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
            caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> NetworkType.BLUETOOTH
            caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> NetworkType.VPN
            else -> NetworkType.NONE
        }

        _isConnected.value = isConnected
        _networkType.value = newtype


        // The previous type is read from the combined state because _networkType has already been
        // overwritten above.
        val oldtype =_networkState.value.networkType
        if(newtype!= oldtype){
            _signalStrength.value = when (newtype) {
                NetworkType.WIFI -> getWifiSignalLevel()
                // Mobile starts at MODERATE until the phone listener reports a real level.
                NetworkType.MOBILE -> SignalLevel.MODERATE
                else -> SignalLevel.NONE
            }
        }



        // When the type is unchanged, the last known signal level is carried over.
        _networkState.value = NetworkState(isConnected, newtype, _signalStrength.value)
    }

    @RequiresPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)
    private fun getWifiSignalLevel(): SignalLevel {
        val wm = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The RSSI is in dBm and bucketed by thresholds: for example, -60 is below -55 but at
        // least -70, giving GOOD.
        val rssi = wm.connectionInfo.rssi
        return when {
            rssi >= -55 -> SignalLevel.EXCELLENT
            rssi >= -70 -> SignalLevel.GOOD
            rssi >= -85 -> SignalLevel.MODERATE
            rssi >= -100 -> SignalLevel.POOR
            else -> SignalLevel.NONE
        }
    }

    private fun updateNetworkDisconnected() {
        _networkState.value = NetworkState(false, NetworkType.NONE, SignalLevel.NONE)
        _isConnected.value = false
        _networkType.value = NetworkType.NONE
        _signalStrength.value = SignalLevel.NONE
    }

    /**
     * Read-only views of the individual values, each updated alongside networkState.
     */
    val isNetworkConnectedFlow: Flow<Boolean> = _isConnected.asStateFlow()
    val networkTypeFlow: Flow<NetworkType> = _networkType.asStateFlow()
    val signalStrengthFlow: Flow<SignalLevel> = _signalStrength.asStateFlow()

}
