/*
 * Wraps one AMap location client in a process-wide object. init sets the API key and builds the
 * client with a result listener, requestLocation applies a fresh option set and starts the client,
 * and stopLocation and release undo that. The privacy and info-collection calls pass straight
 * through to the SDK's static switches. requestLocation needs init to have run and does nothing
 * otherwise, and the callback field keeps only the callback of the most recent request.
 */
package com.braravel.manager

import android.Manifest
import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.apis.utils.core.api.AMapUtilCoreApi

object AmapManager {

    private val permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )

    fun getMPermissions() = permissions

    private var locationClient: AMapLocationClient? = null

    // 当前定位请求的回调，由定位监听器转发结果
    var locationCallback: ((AMapLocation) -> Unit)? = null

    fun init(context: Context, key: String) {
        AMapLocationClient.setApiKey(key)
        // The client is built on the application context, so the long-lived singleton holds no
        // Activity.
        locationClient = AMapLocationClient(context.applicationContext).apply {
            setLocationListener(AmapLocationForwarder())
        }
    }

    fun updatePrivacyAgree(context: Context, isAgree: Boolean) {
        AMapLocationClient.updatePrivacyAgree(context.applicationContext, isAgree)
    }

    fun updatePrivacyShow(context: Context, isContains: Boolean, isShow: Boolean) {
        AMapLocationClient.updatePrivacyShow(context.applicationContext, isContains, isShow)
    }

    fun requestLocation(
        callback: ((AMapLocation) -> Unit),
        purpose: AMapLocationClientOption.AMapLocationPurpose? = null,
        mode: AMapLocationClientOption.AMapLocationMode? = null,
        singleRequest: Boolean? = null,
        latestRequest: Boolean? = null,
        requestPeriod: Long? = null,
        needAddress: Boolean? = null,
        timeout: Long? = null,
    ) {
        // If init has not run, or release has run since, the request is dropped silently and the
        // callback is not stored.
        if (locationClient == null) return
        locationCallback = callback

        locationClient?.setLocationOption(
            AMapLocationClientOption().apply {
                setLocationPurpose(purpose ?: AMapLocationClientOption.AMapLocationPurpose.Transport)
                setLocationMode(mode ?: AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                // When singleRequest is null the once-location setting is left at the option's own
                // default.
                singleRequest?.let { setOnceLocation(singleRequest) }
                setOnceLocationLatest(latestRequest ?: true)
                // The interval is applied only to continuous requests. With singleRequest=true and
                // requestPeriod=2000 the period is ignored, while a null singleRequest counts as
                // false and the period is applied.
                if (!(singleRequest ?: false)) requestPeriod?.let { setInterval(requestPeriod) }
                setNeedAddress(needAddress ?: true)
                timeout?.let { setHttpTimeOut(timeout) }
            })
        locationClient?.startLocation()
    }

    fun stopLocation() {
        if (locationClient?.isStarted == true) locationClient?.stopLocation()
        locationCallback = null
    }

    fun updateCollectInfoEnable(able: Boolean) {
        AMapUtilCoreApi.setCollectInfoEnable(able)
    }

    fun release() {
        stopLocation()
        locationClient?.disableBackgroundLocation(false)
        locationClient?.onDestroy()
        // Nulling the client makes later requestLocation calls return early until init runs again.
        locationClient = null
    }

}
