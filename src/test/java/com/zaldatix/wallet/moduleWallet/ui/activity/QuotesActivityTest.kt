package com.zaldatix.wallet.moduleWallet.ui.activity

import android.view.View
import android.widget.TextView
import com.braravel.http.livedata.wrapper.Result
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.Coin
import com.zaldatix.chain.model.Token
import com.zaldatix.chart.charts.LineChart
import com.zaldatix.wallet.moduleWallet.BackendRule
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.startedFrom
import com.zaldatix.wallet.waitUntil
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuotesActivityTest {

    @get:Rule
    val backend = BackendRule()

    private fun quotesOf(name: String, symbol: String): QuotesActivity =
        startedFrom { QuotesActivity.startActivity(it, Token(Chain.TRON, Coin(name, symbol = symbol, contract = symbol))) }

    /** The market figures and the price chart of each interval, 1d to 3y, come from the server (kline). */
    @Test
    fun chartOfEveryInterval() {
        val quotes = quotesOf("TRON", "TRX")
        val chart = quotes.findViewById<LineChart>(R.id.chart)
        val marketCap = quotes.findViewById<TextView>(R.id.tv_market_cap_value)
        waitUntil("the market figures") { marketCap.text.firstOrNull()?.isDigit() == true }
        // the screen opens on the daily series, which drops its oldest candle; each interval's
        // answer is awaited before the next tap, so no earlier answer lands after it
        waitUntil("24 candles") { chart.data?.entryCount == 24 }
        for ((button, candles) in listOf(R.id.tv_1w to 42, R.id.tv_1m to 30, R.id.tv_1y to 52, R.id.tv_3y to 36, R.id.tv_1d to 24)) {
            quotes.findViewById<View>(button).performClick()
            waitUntil("$candles candles") { chart.data?.entryCount == candles }
        }
    }

    /** A coin the market does not know gets no chart: the chart is cleared to its no-data text. */
    @Test
    fun unknownCoinLeavesTheChartEmpty() {
        val quotes = quotesOf("Unlisted", "UNL")
        waitUntil("the kline answer") { quotes.viewModel.kLineLiveData.value != null }
        assertTrue(quotes.viewModel.kLineLiveData.value is Result.Failure)
        assertNull(quotes.findViewById<LineChart>(R.id.chart).data)
    }
}
