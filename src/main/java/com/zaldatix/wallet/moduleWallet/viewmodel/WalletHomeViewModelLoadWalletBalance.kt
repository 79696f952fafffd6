/*
 * Loads all balances for one wallet by its name and stores the current price and the price change
 * in the wallet object. It then posts that same object to the view model's wallet LiveData.
 * Failures are logged and not rethrown.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import com.zaldatix.chain.WalletManager
import com.zaldatix.wallet.moduleWallet.model.Wallet
import com.braravel.utils.logD
import com.braravel.utils.logE
import kotlinx.coroutines.CoroutineScope

suspend fun loadWalletBalance(scope: CoroutineScope, wallet: Wallet, model: WalletHomeViewModel) {
    runCatching {
        val chainAll = WalletManager.getInstance().getAllBalances(name = wallet.name)
        wallet.also {
            it.price = chainAll.currentPrice
            // The change is the current price minus the bench price, so 105.2 against a bench of
            // 100 gives 5.2.
            it.priceChange = chainAll.currentPrice.subtract(chainAll.benchPrice)
        }
        model._walletLiveData.postValue(wallet)
    }.onFailure {
        scope.logE("loadWallets: failure ${it.message}")
    }.onSuccess {
        scope.logD("loadWallets: success $it")
    }
}
