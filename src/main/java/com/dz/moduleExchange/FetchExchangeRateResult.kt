/*
 * Fetches one coin's rate and stores it in exchangeRateMap under the coin name. On failure it
 * prints and logs the error and returns the failure instead of throwing.
 */
package com.dz.moduleExchange

import com.braravel.utils.logE
import kotlinx.coroutines.CoroutineScope

internal suspend fun fetchExchangeRateResult(
    scope: CoroutineScope,
    model: ExchangeViewModel,
    coinName: String,
    symbol: String
): Result<Unit> {
    return runCatching {
        val rate = model.fetchExchangeRate(coinName, symbol)
        // A failed fetch leaves any earlier entry for this coin unchanged.
        model.exchangeRateMap[coinName] = rate.rate
        Unit
    }.onFailure { throwable: Throwable ->
        throwable.printStackTrace()
        scope.logE("fetchAllExchangeRate fail:" + throwable.message)
    }
}
