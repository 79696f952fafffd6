package com.zaldatix.wallet.moduleWallet.viewmodel

import com.dz.cdn.HomeIndexManager
import com.dz.database.bean.AdvertiseBean
import com.dz.database.bean.AdvertiseItemBean
import com.braravel.utils.logD
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the home ads that are active right now and schedules a refresh for each ad that has not yet expired.
 */
class AdsMapCollector(
    private val collector: FlowCollector<List<AdvertiseItemBean>>,
    private val model:WalletHomeViewModel
) : FlowCollector<AdvertiseBean> {
    override suspend fun emit(value: AdvertiseBean) {
        val curTimestamp = System.currentTimeMillis()
        // A null home list still emits an empty list.
        val hitList = value.home?.filter {
            val startTimestamp = it.startTimestamp
            val endTimestamp = it.endTimestamp
            model.logD("adsFlow: curTimestamp= $curTimestamp, startTimestamp= $startTimestamp, endTimestamp = $endTimestamp")

            // An ad that has not started yet also refreshes at its start, so it shows in its window.
            val startDelay = it.startTimestamp - curTimestamp
            if (startDelay > 0) {
                model.refreshAdsLiveData(startDelay)
            }
            // Milliseconds until the ad ends. Zero or negative means expired, so no refresh is
            // scheduled.
            val delayTimestamp = it.endTimestamp - curTimestamp
            if (delayTimestamp > 0) {
                model.refreshAdsLiveData(delayTimestamp)
                HomeIndexManager.scheduleCheckHomeIndex(delayMillis = delayTimestamp)
            }
            // Both bounds are inclusive. An ad that has not started is dropped until its start.
            it.startTimestamp <= curTimestamp && it.endTimestamp >= curTimestamp
        } ?: listOf()
        collector.emit(hitList)
    }
}
