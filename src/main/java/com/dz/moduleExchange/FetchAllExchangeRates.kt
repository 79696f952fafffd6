/*
 * Fetches each coin's rate concurrently, then posts true to exchangeRateLiveData.
 */
package com.dz.moduleExchange

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun fetchAllExchangeRates(
    scope: CoroutineScope,
    coinNames: List<String>,
    model: ExchangeViewModel,
    symbol: String
) {
    coinNames.map { coinName ->
        scope.async {
            fetchExchangeRateResult(this, model, coinName, symbol)
        }
    }.awaitAll()
    // True is posted even when some fetches failed, because fetchExchangeRateResult catches them.
    model.exchangeRateLiveData.postValue(true)
}
