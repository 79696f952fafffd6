package com.zaldatix.wallet.moduleWallet.ui.activity

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.dz.cdn.HomeIndexManager
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.SwapChainRequestRawData
import com.zaldatix.chain.model.api.EditTokenBody
import com.zaldatix.chain.network.WalletApi
import com.zaldatix.wallet.moduleWallet.BackendRule
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.address
import com.zaldatix.wallet.moduleWallet.balanceOf
import com.zaldatix.wallet.moduleWallet.faucet
import com.zaldatix.wallet.moduleWallet.nativeToken
import com.zaldatix.wallet.moduleWallet.rowShowing
import com.zaldatix.wallet.moduleWallet.senderAndReceiver
import com.zaldatix.wallet.moduleWallet.startedFrom
import com.zaldatix.wallet.moduleWallet.tap
import com.zaldatix.wallet.moduleWallet.ui.fragment.SwapSelectSearchFragment
import com.zaldatix.wallet.waitUntil
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SwapActionActivityTest {

    @get:Rule
    val backend = BackendRule()

    @Before
    fun setUp() {
        senderAndReceiver()
        HomeIndexManager.checkHomeIndex(isRefresh = true)
        waitUntil("the chain list") { WalletManager.instance.chainsFlow.replayCache.isNotEmpty() }
    }

    /** The token page's Swap shortcut opens SwapActionActivity, funded with [usdc] USDC on Solana. */
    private fun openSwap(usdc: String): SwapActionActivity {
        faucet(Chain.SOLANA, address("sender", Chain.SOLANA), "1")
        faucet(Chain.SOLANA, address("sender", Chain.SOLANA), usdc, "USDC")
        val page = startedFrom<TokenDetailActivity> { TokenDetailActivity.start(it, nativeToken(Chain.SOLANA, "SOL", 9), "sender") }
        page.findViewById<View>(R.id.iv_swap).tap()
        return Robolectric.buildActivity(SwapActionActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
    }

    /** The source token picked from the wallet's tokens (SwapSelectTokenActivity). */
    private fun SwapActionActivity.pickFrom(name: String) {
        viewBind.llFromSelect.tap()
        val request = shadowOf(this).nextStartedActivityForResult
        val select = Robolectric.buildActivity(SwapSelectTokenActivity::class.java, request.intent).setup().get()
        select.viewBind.rvToken.rowShowing(name).tap()
        shadowOf(this).receiveResult(request.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
    }

    /** The target token found by its name (the search matches the chain list's token names) in the picker's search sheet (SwapSelectSearchFragment). */
    private fun SwapActionActivity.searchTo(name: String) {
        viewBind.llToSelect.tap()
        val request = shadowOf(this).nextStartedActivityForResult
        val select = Robolectric.buildActivity(SwapSelectTokenActivity::class.java, request.intent).setup().get()
        select.viewBind.llSearchContainer.tap()
        val search = select.supportFragmentManager.findFragmentByTag("SelectTokenToOperateSearchFragment") as SwapSelectSearchFragment
        search.binding.etSearch.setText(name)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        search.binding.rvToken.rowShowing(name).findViewById<View>(R.id.item_container).tap()
        shadowOf(this).receiveResult(request.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
    }

    /** Re-creating the token picker while its search sheet shows does not crash: the restored sheet is dropped and the search opens again. */
    @Test
    fun pickerRecreatedUnderTheSearchSheetSearchesAgain() {
        val swap = openSwap("50")
        swap.viewBind.llToSelect.tap()
        val select = Robolectric.buildActivity(SwapSelectTokenActivity::class.java, shadowOf(swap).nextStartedActivityForResult.intent).setup()
        select.get().viewBind.llSearchContainer.tap()
        select.recreate()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val search = { select.get().supportFragmentManager.findFragmentByTag("SelectTokenToOperateSearchFragment") as SwapSelectSearchFragment? }
        assertEquals(null, search())
        select.get().viewBind.llSearchContainer.tap()
        search()!!.binding.etSearch.setText("Wrapped SOL")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        search()!!.binding.rvToken.rowShowing("Wrapped SOL")
    }

    /**
     * From the Solana token page the user picks USDC -> WSOL, types 10, gets the server's quote
     * (blockchain/quote), sets 1 % slippage and confirms: blockchain/prepare gives the transaction,
     * the Solana adapter signs it with the wallet's key and the broadcast applies it, so USDC falls
     * by 10 and WSOL rises by the quoted output.
     */
    @Test
    fun swapFromTokenPageMovesBothBalancesByTheQuote() {
        val swap = openSwap("50")
        swap.pickFrom("USDC")
        swap.searchTo("Wrapped SOL")

        swap.viewBind.etFromInput.setText("10")
        waitUntil("the quote") { swap.findViewById<TextView>(R.id.tv_minimum_received).text.isNotEmpty() }
        val raw = GsonUtils.fromJson(swap.viewModel.requestQuoteResult.value!!.raw, SwapChainRequestRawData::class.java)
        assertEquals(swap.getString(CommonRes.R.string.confirm), swap.findViewById<TextView>(R.id.tv_confirm).text.toString())
        // The rate switch shows 1 USDC in WSOL (out/in), then 1 WSOL in USDC (in/out).
        val rate = { swap.viewBind.tvUnitConversion.text.toString().substringAfter("=").takeWhile { it.isDigit() || it == '.' } }
        swap.viewBind.ivUnitConversion.tap()
        assertEquals(BigDecimal(raw.outAmount).divide(BigDecimal(raw.inAmount), 8, RoundingMode.HALF_UP).toString(), rate())
        swap.viewBind.ivUnitConversion.tap()
        assertEquals(BigDecimal(raw.inAmount).divide(BigDecimal(raw.outAmount), 8, RoundingMode.HALF_UP).toString(), rate())

        swap.viewBind.llSlippageSetting.tap()
        val slippage = swap.supportFragmentManager.findFragmentByTag("SwapSlippageSettingDialog") as com.zaldatix.wallet.moduleWallet.ui.dialog.SwapSlippageSettingDialog
        slippage.binding.tvPercentOne.tap()
        slippage.binding.tvApply.tap()
        assertEquals("1%", swap.findViewById<TextView>(R.id.tv_slippage).text.toString())

        // WSOL is shown on Home (Add token), so the wallet's balances list it
        runBlocking { WalletApi.service.addTokenAction(EditTokenBody(WalletManager.instance.currentWallet.walletNo, "SOL-WSOL")) }
        swap.findViewById<View>(R.id.tv_confirm).tap()
        waitUntil("the swap applied") { balanceOf("sender", "SOL-USDC") == BigDecimal("40") }
        assertEquals(BigDecimal(raw.outAmount).stripTrailingZeros(), balanceOf("sender", "SOL-WSOL").stripTrailingZeros())
    }

    /** Typing faster than the quote throttle still quotes the last amount once typing stops. */
    @Test
    fun fastTypingQuotesTheLastAmount() {
        val swap = openSwap("50")
        swap.pickFrom("USDC")
        swap.searchTo("Wrapped SOL")
        swap.viewBind.etFromInput.setText("1")
        swap.viewBind.etFromInput.setText("10")
        waitUntil("the quote for 10") {
            swap.viewModel.requestQuoteResult.value?.let { GsonUtils.fromJson(it.raw, SwapChainRequestRawData::class.java).inAmount } == "10"
        }
    }

    /** A source balance that does not exceed the quoted network fee turns Confirm into "insufficient balance". */
    @Test
    fun balanceBelowTheNetworkFeeIsInsufficient() {
        val swap = openSwap("0.000001")
        swap.pickFrom("USDC")
        swap.searchTo("Wrapped SOL")
        swap.viewBind.etFromInput.setText("0.000001")
        waitUntil("the quote") { swap.findViewById<TextView>(R.id.tv_minimum_received).text.isNotEmpty() }
        assertEquals(swap.getString(CommonRes.R.string.insufficient_balance), swap.findViewById<TextView>(R.id.tv_confirm).text.toString())
    }
}
