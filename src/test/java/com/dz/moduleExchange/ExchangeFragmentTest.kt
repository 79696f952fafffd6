package com.dz.moduleExchange

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.braravel.base.ext.formatBigDecimal
import com.dz.cdn.HomeIndexManager
import com.dz.moduleExchange.dialog.ExchangeAuthorizeDialog
import com.dz.moduleExchange.page.detail.ExchangeDetailActivity
import com.elronor.library.adapter.BaseQuickAdapter
import com.braravel.basearouter.ModulesProviderManager
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.Token
import com.zaldatix.wallet.moduleWallet.BackendRule
import com.zaldatix.wallet.moduleWallet.address
import com.zaldatix.wallet.moduleWallet.balanceOf
import com.zaldatix.wallet.moduleWallet.faucet
import com.zaldatix.wallet.moduleWallet.senderAndReceiver
import com.zaldatix.wallet.moduleWallet.tap
import com.zaldatix.wallet.moduleWallet.ui.activity.TokenSelectActivity
import com.zaldatix.wallet.waitUntil
import com.zaldatix.wallet.screenLines
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExchangeFragmentTest {

    @get:Rule
    val backend = BackendRule()

    @Before
    fun setUp() = senderAndReceiver()

    private lateinit var main: AppCompatActivity
    private lateinit var swap: ExchangeFragment

    /**
     * The Swap tab as MainActivity holds it: the "/exchange/module" provider's fragment in a host
     * whose root is the ConstraintLayout the amount keyboard attaches to.
     */
    private fun openSwapTab() {
        HomeIndexManager.checkHomeIndex(isRefresh = true)
        waitUntil("the chain list") { WalletManager.instance.chainsFlow.replayCache.isNotEmpty() }
        runBlocking { WalletManager.instance.getCurWalletBalances() }
        main = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        main.setContentView(ConstraintLayout(main).apply { id = com.dz.ui.R.id.main_activity_root })
        swap = ModulesProviderManager.exchangeProvider.getExchangeFragment() as ExchangeFragment
        main.supportFragmentManager.beginTransaction().add(com.dz.ui.R.id.main_activity_root, swap).commitNow()
        waitUntil("the default from token") { swap.viewModel.selectFromToken != null }
    }

    private fun view(id: Int): View = swap.requireView().findViewById(id)

    /** The sender holds [trx] TRX and 50 USDT; the Swap tab opens on USDT and TRX is picked to receive. */
    private fun openUsdtToTrx(trx: String) {
        val tron = address("sender", Chain.TRON)
        faucet(Chain.TRON, tron, trx)
        faucet(Chain.TRON, tron, "50", "USDT")
        openSwapTab()
        waitUntil("the supported pairs") { view(R.id.ivToArrow).visibility == View.VISIBLE }
        pick(R.id.clToCount, Chain.TRON, "TRX")
        waitUntil("the pair") { swap.viewModel.selectToToken != null }
    }

    /** Taps [side] and picks [symbol] of [chain] in the token picker the router opens. */
    private fun pick(side: Int, chain: Chain, symbol: String) {
        view(side).tap()
        val request = shadowOf(main).nextStartedActivityForResult
        val select = Robolectric.buildActivity(TokenSelectActivity::class.java, request.intent).setup().get()
        val list = select.findViewById<RecyclerView>(com.zaldatix.wallet.moduleWallet.R.id.rec)
        fun row() = (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { it is Token && it.chain == chain && it.coin.symbol == symbol }
        waitUntil("$symbol in the picker") { row() >= 0 && list.findViewHolderForAdapterPosition(row()) != null }
        list.findViewHolderForAdapterPosition(row())!!.itemView.performClick()
        shadowOf(main).receiveResult(request.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
    }

    /**
     * The default pair starts from USDT, TRX is picked through the router's token
     * picker, the amount is quoted; USDT's allowance is too low, so the authorize sheet comes first
     * and its approval (signed, broadcast) leads to the confirm sheet; the swap is signed and
     * broadcast: USDT drops by the amount, TRX rises by the quote less the network fee, and the
     * detail of the swap opens.
     */
    @Test
    fun swapApprovesFirstThenChangesBothBalancesByTheQuote() {
        openUsdtToTrx(trx = "100")
        assertEquals("USDT", (view(R.id.tvFromCoin) as TextView).text.toString())
        // The From side shows USDT's own picture with TRON as its chain badge.
        assertEquals(Chain.TRON.drawableRes, shadowOf((view(R.id.ivFromChain) as ImageView).drawable).createdFromResId)
        // The keys above the number keyboard take shares of the From balance, 50 USDT.
        main.findViewById<View>(R.id.tvPercent25).tap()
        assertEquals(0, BigDecimal("12.5").compareTo(BigDecimal((view(R.id.etFromCount) as EditText).text.toString())))
        main.findViewById<View>(R.id.tvPercentMax).tap()
        assertEquals(0, BigDecimal("50").compareTo(BigDecimal((view(R.id.etFromCount) as EditText).text.toString())))

        (view(R.id.etFromCount) as EditText).setText("10")
        val exchange = view(R.id.tvExchange)
        waitUntil("the quote") { exchange.isEnabled }
        val quote = swap.viewModel.swapQuoteData!!
        // The network fee is paid in the chain's coin.
        assertEquals("${quote.gasEstimate}TRX", (view(R.id.tvNetwork) as TextView).text.toString())
        assertEquals(quote.destinationTokenAmount.formatBigDecimal(), (view(R.id.tvToCount) as TextView).text.toString())
        // The rate switch shows the other direction: 1 TRX in USDT, the inverse of the quoted rate.
        view(R.id.ivExchangeRateSwitch).tap()
        val inverted = (view(R.id.tvExchangeRate) as TextView).text.toString()
        assertTrue(inverted, inverted.startsWith("1TRX≈") && inverted.endsWith("USDT"))
        assertEquals(1.0, inverted.removePrefix("1TRX≈").removeSuffix("USDT").toDouble() * quote.rate.toDouble(), 1e-6)

        exchange.tap()
        waitUntil("the authorize sheet") { (main.supportFragmentManager.findFragmentByTag("ExchangeAuthorizeDialog") as? ExchangeAuthorizeDialog)?.view != null }
        assertNull(main.supportFragmentManager.findFragmentByTag("ExchangeConfirmDialog"))
        val authorize = main.supportFragmentManager.findFragmentByTag("ExchangeAuthorizeDialog") as ExchangeAuthorizeDialog
        authorize.binding.etAuthorizeCount.setText("10")
        authorize.binding.confirmAction.tap()
        waitUntil("the confirm sheet") { main.supportFragmentManager.findFragmentByTag("ExchangeConfirmDialog")?.view != null }
        val trxBefore = balanceOf("sender", "TRON-TRX")

        main.supportFragmentManager.findFragmentByTag("ExchangeConfirmDialog")!!.requireView().findViewById<View>(R.id.confirmAction).tap()
        waitUntil("the swap") { shadowOf(main).peekNextStartedActivity() != null && BigDecimal("40").compareTo(balanceOf("sender", "TRON-USDT")) == 0 }
        val trxAfter = balanceOf("sender", "TRON-TRX")
        assertEquals("$trxBefore + $quote -> $trxAfter", 0, (trxBefore + quote.destinationTokenAmount - quote.gasEstimate).compareTo(trxAfter))

        val detail = shadowOf(main).nextStartedActivity
        assertEquals(ExchangeDetailActivity::class.java.name, detail.component!!.className)
        val shown = Robolectric.buildActivity(ExchangeDetailActivity::class.java, detail).setup().get().screenLines()
        assertTrue(shown.toString(), shown.any { it.endsWith(detail.getStringExtra(ExchangeDetailActivity.EXTRA_ORDER_ID)!!) })
        assertTrue(shown.toString(), shown.any { it.endsWith(" ${Chain.TRON.simpleName}") })
    }

    /** Swapping a token, the chain's coin pays only the network fee; the amount comes from the token's own balance. */
    @Test
    fun tokenSwapNeedsTheMainCoinOnlyForTheFee() {
        openUsdtToTrx(trx = "30")
        (view(R.id.etFromCount) as EditText).setText("20")
        val exchange = view(R.id.tvExchange)
        waitUntil("the quote") { exchange.isEnabled }
        // 30 TRX cover the fee but not the fee plus 20
        assertTrue(BigDecimal("30") < swap.viewModel.swapQuoteData!!.gasEstimate + BigDecimal("20"))
        exchange.tap()
        waitUntil("the authorize sheet") { (main.supportFragmentManager.findFragmentByTag("ExchangeAuthorizeDialog") as? ExchangeAuthorizeDialog)?.view != null }
        val authorize = main.supportFragmentManager.findFragmentByTag("ExchangeAuthorizeDialog") as ExchangeAuthorizeDialog
        authorize.binding.etAuthorizeCount.setText("20")
        authorize.binding.confirmAction.tap()
        waitUntil("the confirm sheet") { main.supportFragmentManager.findFragmentByTag("ExchangeConfirmDialog")?.view != null }
        val confirm = main.supportFragmentManager.findFragmentByTag("ExchangeConfirmDialog")!!.requireView().findViewById<View>(R.id.confirmAction)
        waitUntil("confirm enabled") { confirm.isEnabled }
    }

    /** A TON token has no swap pair: the to side says so and its picker stays shut. */
    @Test
    fun unsupportedPairOffersNoTargetToken() {
        faucet(Chain.TON, address("sender", Chain.TON), "5")
        openSwapTab()
        pick(R.id.vFromCoinClick, Chain.TON, "TON")
        waitUntil("the supported pairs") { view(R.id.pbToLoading).visibility == View.GONE && swap.viewModel.fromTokenSupportTokens?.first?.chain == Chain.TON }
        assertEquals(main.getString(CommonRes.R.string.not_swap_coin), (view(R.id.tvToCoin) as TextView).text.toString())
        view(R.id.clToCount).tap()
        assertNull(shadowOf(main).nextStartedActivityForResult)
    }
}
