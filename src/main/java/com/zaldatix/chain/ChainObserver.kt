/*
 * Receives a list of chain beans, logs it, then on GlobalScope emits the list to the manager's
 * chains flow and afterwards refreshes the current wallet's balances in the current currency.
 */
package com.zaldatix.chain

import android.app.Application
import com.dz.database.bean.ChainBean
import com.braravel.utils.logD
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChainObserver(
    private val manager: WalletManager,
    private val application: Application
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        (value as List<ChainBean>).let {
            manager.logD("observeChain: $it", WalletManager::class.java.simpleName)
            GlobalScope.launch {
                manager.mutableChainsFlow.emit(it)
                // A failed balance refresh is only logged, so the emit above still stands.
                kotlin.runCatching {
                    manager.getCurWalletBalances(application, CurrencyUtils.getCurrency())
                }.onFailure {
                    // Logged on the coroutine scope
                    logD("getCurWalletBalances: $it", WalletManager::class.java.simpleName)
                }
            }
        }
    }
}
