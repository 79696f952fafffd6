/*
 * Fetches price chart points and a quote snapshot over the network and publishes each outcome on
 * its own live data. loadKLine records the requested interval, fetches candles, sorts them by end
 * time and turns each into a chart entry with a time label formatted for that interval.
 * queryQuotes fetches a quote for a symbol in a currency. Both run on viewModelScope and post from
 * the coroutine, so observers receive results asynchronously. A NetworkException becomes Failure
 * with its code and message, and any other error becomes Exception.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import androidx.annotation.StringDef
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.zaldatix.chain.CurrencyUtils
import com.zaldatix.chain.model.Token
import com.zaldatix.chart.data.Entry
import com.zaldatix.wallet.moduleWallet.model.Quotes
import com.zaldatix.wallet.moduleWallet.model.api.KlineBody
import com.zaldatix.wallet.moduleWallet.model.api.QuotesBody
import com.zaldatix.wallet.moduleWallet.model.api.StickChart
import com.zaldatix.wallet.moduleWallet.network.WalletApi
import com.dz.http.R
import com.braravel.base.BaseViewModel
import com.braravel.http.exception.NetworkException
import com.braravel.http.livedata.ResultLiveData
import com.braravel.http.livedata.ResultMutableLiveData
import com.braravel.http.livedata.wrapper.Result as WrapperResult
import com.braravel.utils.TimeUtils
import kotlin.annotation.AnnotationRetention
import kotlinx.coroutines.launch

class QuotesViewModel: BaseViewModel() {

    companion object {

        const val TYPE_DAY = "1d"
        const val TYPE_WEEK = "7d"
        const val TYPE_MONTH = "1m"
        const val TYPE_YEAR = "1y"
        const val TYPE_THREE_YEAR = "3y"

        @StringDef(
            TYPE_DAY, TYPE_WEEK, TYPE_MONTH, TYPE_YEAR, TYPE_THREE_YEAR
        )
        @Retention(AnnotationRetention.SOURCE)
        annotation class IntervalType
    }

    /**
     * This is set before the request launches, so it holds the last requested interval even if
     * that request is still running or later fails.
     */
    var currentIntervalType: String = TYPE_DAY
        private set

    private val _kLineLiveData = ResultMutableLiveData<List<Entry>>()
    val kLineLiveData: ResultLiveData<List<Entry>>
        get() = _kLineLiveData

    private val _quotesLiveData = ResultMutableLiveData<Quotes>()
    val quotesLiveData: ResultLiveData<Quotes>
        get() = _quotesLiveData

    fun loadKLine(token: Token, @IntervalType intervalType: String = TYPE_DAY) {
        this.currentIntervalType = intervalType
        viewModelScope.launch {
            // runCatching wraps both the fetch and the mapping, so any throw is posted as an error
            // rather than escaping the coroutine.
            val result = runCatching {
                // Candles are sorted ascending by timeEnd, so index 0 is the oldest. For TYPE_DAY
                // the oldest is dropped, so 25 candles become 24 entries with x from 0 to 23. An
                // empty daily reply makes subList(1, 0) throw, and that is posted as Exception.
                val charts = WalletApi.service.getKLine(
                    KlineBody(token.coin.name, CurrencyUtils.getCurrency(), intervalType)
                ).sortedBy(StickChart::timeEnd).let {
                    // the daily series leaves out its oldest point
                    if (intervalType == TYPE_DAY) it.subList(1, it.size) else it
                }
                // x is the list position, not a time, so points are evenly spaced even when
                // timeEnd values have uneven gaps; y is the closing price.
                charts.mapIndexed { index, chart ->
                    val pattern = when (intervalType) {
                        // TYPE_YEAR and TYPE_THREE_YEAR share the two-digit year pattern, and any
                        // unlisted interval falls back to hour and minute.
                        TYPE_DAY -> "HH:mm"
                        TYPE_WEEK -> "MM/dd"
                        TYPE_MONTH -> "MMM"
                        TYPE_YEAR -> "yy"
                        TYPE_THREE_YEAR -> "yy"
                        else -> "HH:mm"
                    }
                    // The label is timeEnd formatted with the interval's pattern, so a daily
                    // candle ending at 14:30 reads "14:30".
                    val x = TimeUtils.getFormat(pattern).format(chart.timeEnd)
                    val y = TimeUtils.getFormat(pattern).format(chart.timeEnd)
                    Entry(index.toFloat(), chart.close.toFloat(), TokenViewMode.TimeData(x, y))
                }
            }
            if (result.isSuccess) {
                _kLineLiveData.postValue(WrapperResult.Success(result.getOrThrow()))
            }
            // Success and failure are exclusive, so each call posts exactly once. Overlapping
            // calls each post, and the one that finishes last wins.
            result.exceptionOrNull()?.let { e ->
                _kLineLiveData.postValue(
                    if (e is NetworkException) {
                        // If the exception has no message, the net_error string is read through
                        // the application context.
                        WrapperResult.Failure(e.code, e.message ?: Utils.getApp().getString(R.string.net_error))
                    } else {
                        WrapperResult.Exception(e)
                    }
                )
            }
        }
    }

    /**
     * No state is recorded here; symbol and currency are sent as given, and errors map the same
     * way as in loadKLine.
     */
    fun queryQuotes(symbol: String, currency: String) {
        viewModelScope.launch {
            val result = runCatching {
                WalletApi.service.queryQuotes(QuotesBody(symbol, currency))
            }
            if (result.isSuccess) {
                _quotesLiveData.postValue(WrapperResult.Success(result.getOrThrow()))
            }
            result.exceptionOrNull()?.let { e ->
                _quotesLiveData.postValue(
                    if (e is NetworkException) {
                        WrapperResult.Failure(e.code, e.message ?: Utils.getApp().getString(R.string.net_error))
                    } else {
                        WrapperResult.Exception(e)
                    }
                )
            }
        }
    }


}
