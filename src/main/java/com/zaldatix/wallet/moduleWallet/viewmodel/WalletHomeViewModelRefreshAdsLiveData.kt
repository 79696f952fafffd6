/*
 * Waits the given delay, then collects the wallet manager's ads flow into an ads collector bound
 * to this view model and the given scope.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import com.zaldatix.chain.WalletManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun WalletHomeViewModel.refreshAdsLiveDataBody(
    delayMillis:Long,
    scope: CoroutineScope
) {
    delay(delayMillis)
    WalletManager.instance.adsFlow.collect(
        WalletHomeViewModelAdsCollector(
            this,
            scope
        )
    )
}
