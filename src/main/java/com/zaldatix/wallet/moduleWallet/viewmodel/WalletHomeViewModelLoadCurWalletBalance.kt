/*
 * Fetches the current wallet's balances on the IO dispatcher. Success is only logged. A failure is
 * shown as an error toast and logged, and it is never rethrown to the caller.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import com.zaldatix.chain.WalletManager
import com.dz.widget.toaster.showToastError
import com.braravel.base.BaseApplication
import com.braravel.utils.logD
import com.braravel.utils.logE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCurWalletBalance(scope: CoroutineScope) {
    kotlin.runCatching {
        withContext(Dispatchers.IO) {
            WalletManager.getInstance().getCurWalletBalances(BaseApplication.instance)
        }
    }.onSuccess {
        scope.logD("loadWalletBalance: success $it")
    }.onFailure {
        scope.showToastError(it.message)
        scope.logE("loadWalletBalance: failure ${it.message}")
    }
}
