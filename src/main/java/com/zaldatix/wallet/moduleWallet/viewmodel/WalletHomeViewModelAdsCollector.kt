/*
 * Receives advertisement config from a flow and publishes only the home-screen items whose time
 * window includes the moment of emission. The timestamps of every item are logged before
 * filtering. The filtered list is posted to the view model's ads LiveData, so collection may run
 * off the main thread.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dz.database.bean.AdvertiseBean
import com.dz.database.bean.AdvertiseItemBean
import com.braravel.utils.logD
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class WalletHomeViewModelAdsCollector(
    private val model: WalletHomeViewModel,
    private val scope: CoroutineScope
) : FlowCollector<AdvertiseBean> {

    override suspend fun emit(value: AdvertiseBean) {
        val curTimestamp = System.currentTimeMillis()
        val itemBeans = value.home

        val list = mutableListOf<AdvertiseItemBean>()
        itemBeans?.forEach {
            val startTimestamp = it.startTimestamp
            val endTimestamp = it.endTimestamp
            scope.logD(
                "adsFlow: curTimestamp= $curTimestamp, " +
                    "startTimestamp= $startTimestamp, " +
                    "endTimestamp = $endTimestamp"
            )
            // Both bounds are inclusive, so with start 1000 and end 2000 an item is kept at now
            // 2000 and dropped at now 2001.
            if (it.startTimestamp <= curTimestamp && it.endTimestamp >= curTimestamp) {
                list.add(it)
            }
        }
        (model.adsLiveData as MutableLiveData<List<AdvertiseItemBean>>).postValue(list)
    }
}
