package com.zaldatix.wallet.moduleWallet.viewmodel

import com.dz.database.bean.AdvertiseBean
import com.dz.database.bean.AdvertiseItemBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the advertise flow to the list of currently active home ads.
 */
class AdsMapFlow(
    private val flow: Flow<AdvertiseBean>,
    private val model:WalletHomeViewModel
) : Flow<List<AdvertiseItemBean>> {
    /**
     * Each collect subscribes upstream anew with its own AdsMapCollector. Refreshes are scheduled
     * again per collector and per upstream emission.
     */
    override suspend fun collect(collector: FlowCollector<List<AdvertiseItemBean>>) {
        flow.collect(AdsMapCollector(collector,model))
    }
}
