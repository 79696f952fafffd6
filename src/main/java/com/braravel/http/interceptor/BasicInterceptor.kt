/*
 * Appends device, app, locale and user headers to each outgoing request, then forwards the rebuilt
 * request down the chain. Every value is read at call time from system properties, utility
 * libraries, module providers and UserManager, so each request reflects the current state.
 */
package com.braravel.http.interceptor

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.Utils
import com.dz.user.UserManager
import com.braravel.basearouter.ModulesProviderManager
import com.braravel.utils.LocaleUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.Locale

/**
 * 功能说明：Header添加拦截
 */

class BasicInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.headers
            .newBuilder()
        // add appends, so any same-named header already on the request is kept alongside this one.
        builder.add("language", getLanguageCode())
        val netType = NetworkUtils.getNetworkType()
        // Wi-Fi sends 2; any other network type sends 1.
        builder.add("network", if (netType == NetworkUtils.NetworkType.NETWORK_WIFI) "2" else "1")
        builder.add("phoneMode",Build.MANUFACTURER  +"/" + Build.BRAND+"/" + Build.BOARD)
        builder.add("osVersion", RomUtils.getRomInfo()?.version ?: "")
        builder.add("device-type", "Android")
        builder.add("device-no", DeviceUtils.getUniqueDeviceId())
        // The value from mainProvider gets a literal 0 appended.
        builder.add("channel-id", ModulesProviderManager.mainProvider.getJPushRegistrationID()+"0")
        builder.add("content-language", getLanguageCode())
        builder.add("face-id", (if (ModulesProviderManager.settingProvider.isBiometricAuthEnabled()) 1 else 0).toString())
        builder.add("sys-version", Build.VERSION.RELEASE)
        builder.add("app-version", AppUtils.getAppVersionName())
        // user-id is sent only when UserManager returns a non-null ID.
        UserManager.getUserId()?.let {
            builder.add("user-id", it)
        }

        val headers = builder.build()
        val request1 = request
            .newBuilder()
            .headers(headers)
            .build()
        return chain.proceed(request1)
    }

    companion object {

        /**
         * Maps the app locale by Locale equality; any locale not listed, such as Japanese, falls
         * back to en_US.
         */
        private fun getLanguageCode(): String {
            var code = "en_US"
            when (LocaleUtils.getLocale(Utils.getApp())) {
                Locale.SIMPLIFIED_CHINESE -> code = "zh_CN"
                Locale.TRADITIONAL_CHINESE -> code = "zh_TW"
                Locale.ENGLISH -> code = "en_US"
            }
            return code
        }
    }
}
