/*
 * Walks from a token page's Buy icon through BuySelectCryptoActivity to BuyCryptoWebActivity,
 * building each screen from the intent the previous one started. setUp runs senderAndReceiver
 * before each test, inside BackendRule. The network sheet is found by its fragment tag, and the
 * test waits for the chain label to change before it taps an asset row. The final URL is checked
 * for the sender's address on the chosen chain, the currency code, a valid signature and a
 * non-empty transaction id.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import com.zaldatix.chain.model.Chain
import com.zaldatix.wallet.moduleWallet.BackendRule
import com.zaldatix.wallet.moduleWallet.address
import com.zaldatix.wallet.moduleWallet.hasValidSignature
import com.zaldatix.wallet.moduleWallet.loadedUrl
import com.zaldatix.wallet.moduleWallet.nativeToken
import com.zaldatix.wallet.moduleWallet.rowShowing
import com.zaldatix.wallet.moduleWallet.senderAndReceiver
import com.zaldatix.wallet.moduleWallet.startedFrom
import com.zaldatix.wallet.moduleWallet.tap
import com.zaldatix.wallet.moduleWallet.ui.dialog.BuySelectChainDialog
import com.zaldatix.wallet.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BuySelectCryptoActivityTest {

    @get:Rule
    val backend = BackendRule()

    @Before
    fun setUp() = senderAndReceiver()

    /**
     * The TRON token page's Buy opens the TRON assets; the network sheet switches to Solana,
     * and its USDC opens BuyCryptoWebActivity with the signed MoonPay URL for the Solana address.
     */
    @Test
    fun chainSheetAndAssetReachTheSignedWidget() {
        // nativeToken describes TRON's TRX with 6 decimals, and startedFrom returns the page that
        // TokenDetailActivity.start opened for the "sender" wallet.
        val page = startedFrom<TokenDetailActivity> { TokenDetailActivity.start(it, nativeToken(Chain.TRON, "TRX", 6), "sender") }
        page.findViewById<android.view.View>(com.zaldatix.wallet.moduleWallet.R.id.iv_bug).tap()
        val select = Robolectric.buildActivity(BuySelectCryptoActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        // The select screen opens on the chain of the token page it came from.
        assertEquals(Chain.TRON.simpleName, select.viewBind.tvChain.text.toString())
        // rowShowing finds the row holding that text; here it only shows that TRX is listed.
        select.viewBind.rv.rowShowing("TRX")

        select.viewBind.llSelectNetwork.tap()
        val sheet = select.supportFragmentManager.findFragmentByTag("BuySelectChainDialog") as BuySelectChainDialog
        sheet.binding.rv.rowShowing(Chain.SOLANA.simpleName).tap()
        // Waits until the chain label reads Solana before the USDC row is looked up in the list.
        waitUntil("the Solana assets") { select.viewBind.tvChain.text.toString() == Chain.SOLANA.simpleName }

        select.viewBind.rv.rowShowing("USDC").tap()
        val web = Robolectric.buildActivity(BuyCryptoWebActivity::class.java, shadowOf(select).nextStartedActivity).setup().get()
        val url = web.loadedUrl()
        assertEquals(address("sender", Chain.SOLANA), url.getQueryParameter("walletAddress"))
        // The currency code pairs symbol and chain in lowercase, so USDC on Solana is usdc_sol.
        assertEquals("usdc_sol", url.getQueryParameter("currencyCode"))
        assertTrue(url.hasValidSignature())
        // the symbol_chain code is resolved by the server, which records the order
        assertTrue(url.getQueryParameter("externalTransactionId")!!.isNotEmpty())
    }

    /** TON's USDT row asks the widget for USDT on TON. */
    @Test
    fun tonUsdtRowBuysUsdtOnTon() {
        // Here the select screen stays on TON, the chain of the page it came from, and USDT is
        // picked from that list.
        val page = startedFrom<TokenDetailActivity> { TokenDetailActivity.start(it, nativeToken(Chain.TON, "TON", 9), "sender") }
        page.findViewById<android.view.View>(com.zaldatix.wallet.moduleWallet.R.id.iv_bug).tap()
        val select = Robolectric.buildActivity(BuySelectCryptoActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        select.viewBind.rv.rowShowing("USDT").tap()
        val web = Robolectric.buildActivity(BuyCryptoWebActivity::class.java, shadowOf(select).nextStartedActivity).setup().get()
        // Only the currency code is checked: USDT on TON gives usdt_ton.
        assertEquals("usdt_ton", web.loadedUrl().getQueryParameter("currencyCode"))
    }
}
