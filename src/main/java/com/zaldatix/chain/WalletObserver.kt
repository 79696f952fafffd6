/*
 * Routes each observed value by kind: kind 0 casts it to an optional advertise bean for the ads
 * flow, and any other kind casts it to a dapp group list for the dapps flow; each emit runs in its
 * own coroutine.
 */
package com.zaldatix.chain

import com.dz.database.bean.AdvertiseBean
import com.dz.database.bean.DappGroupBean
import com.braravel.utils.logD
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WalletObserver(
    private val manager: WalletManager,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val bean = value as AdvertiseBean?
                manager.logD("observeAds: $bean", WalletManager::class.java.simpleName)
                // A null advertise bean is logged but never emitted.
                bean?.let {
                    GlobalScope.launch { manager.mutableAdsFlow.emit(it) }
                }
            }
            else -> {
                (value as List<DappGroupBean>).let {
                    manager.logD("observeDapp: $it", WalletManager::class.java.simpleName)
                    GlobalScope.launch { manager.mutableDappsFlow.emit(it) }
                }
            }
        }
    }
}
