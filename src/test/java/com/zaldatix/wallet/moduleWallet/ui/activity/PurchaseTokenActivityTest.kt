/*
 * Runs a purchase on PurchaseTokenActivity: pick EUR as the pay currency and Solana's SOL as the
 * token, key an amount, then open the payment widget. setUp prepares the "sender" wallet and waits
 * for the chain list, which the token picker needs. Each picker is a separate activity started for
 * a result; the test builds it from the queued request and passes its result back with
 * receiveResult, since Robolectric does not deliver results by itself. The amount is converted
 * asynchronously, so the test waits for a plausible converted value before it taps Next and checks
 * the query of the signed widget URL.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import android.view.View
import com.dz.cdn.HomeIndexManager
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Chain
import com.zaldatix.wallet.moduleWallet.BackendRule
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.address
import com.zaldatix.wallet.moduleWallet.faucet
import com.zaldatix.wallet.moduleWallet.hasValidSignature
import com.zaldatix.wallet.moduleWallet.loadedUrl
import com.zaldatix.wallet.moduleWallet.rowShowing
import com.zaldatix.wallet.moduleWallet.senderAndReceiver
import com.zaldatix.wallet.moduleWallet.startedFrom
import com.zaldatix.wallet.moduleWallet.tap
import com.zaldatix.wallet.waitUntil
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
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
class PurchaseTokenActivityTest {

    @get:Rule
    val backend = BackendRule()

    @Before
    fun setUp() {
        senderAndReceiver()
        // Asks for a fresh home index, then waits until the wallet manager's chain list has
        // emitted a value.
        HomeIndexManager.checkHomeIndex(isRefresh = true)
        waitUntil("the chain list") { WalletManager.instance.chainsFlow.replayCache.isNotEmpty() }
    }

    /**
     * The screen opens on TRON's USDT; the user picks EUR and Solana's SOL (the picker also
     * offers the stablecoins), keys 35 on the keypad and sees it converted at the
     * server's rate; Next opens BuyCryptoWebActivity, which has the widget URL for the wallet's
     * Solana address signed by the server (moon-pay/signUrl) and loads it.
     */
    @Test
    fun nextLoadsTheSignedWidgetUrl() {
        // Credits 1 to the sender's Solana address; runBlocking then loads the current wallet's
        // balances before the screen opens.
        faucet(Chain.SOLANA, address("sender", Chain.SOLANA), "1")
        runBlocking { WalletManager.instance.getCurWalletBalances() }
        val buy = startedFrom<PurchaseTokenActivity> { PurchaseTokenActivity.start(it) }
        // The screen opens on USDT, and the test waits for that label before using the pickers.
        waitUntil("the default token, TRON's USDT") { buy.viewBind.tvReceiveCurrency.text.toString() == "USDT" }

        buy.viewBind.svPayBg.tap()
        val currencyRequest = shadowOf(buy).nextStartedActivityForResult
        val currencies = Robolectric.buildActivity(SelectCurrencyToPurchaseActivity::class.java, currencyRequest.intent).setup().get()
        currencies.viewBind.rvCurrency.rowShowing("EUR").performClick()
        // Passes the currency picker's result back to the purchase screen.
        shadowOf(buy).receiveResult(currencyRequest.intent, shadowOf(currencies).resultCode, shadowOf(currencies).resultIntent)
        assertEquals("EUR", buy.viewBind.tvPayCurrency.text.toString())

        buy.viewBind.svReceiveBg.tap()
        val tokenRequest = shadowOf(buy).nextStartedActivityForResult
        val tokens = Robolectric.buildActivity(TokenSelectActivity::class.java, tokenRequest.intent).setup().get()
        // The token list must also show USDT; the Solana row is the one tapped.
        tokens.viewBind.rec.rowShowing("USDT")
        tokens.viewBind.rec.rowShowing("Solana").performClick()
        shadowOf(buy).receiveResult(tokenRequest.intent, shadowOf(tokens).resultCode, shadowOf(tokens).resultIntent)
        assertEquals(address("sender", Chain.SOLANA), buy.viewBind.tvAddressValue.text.toString())

        val keypad = buy.findViewById<View>(R.id.iv_delete)
        // The amount field starts at "300": two deletes leave "30", then "3", and digit 5 makes it
        // "35".
        repeat(2) { keypad.performClick() }
        buy.findViewById<View>(R.id.tv_digit5).performClick()
        assertEquals("35", buy.viewBind.etPayAmount.text.toString())
        // an earlier conversion (the opening 300) may still land first; the one of 35 SOL is what stays
        val coins = { BigDecimal(buy.viewBind.tvReceiveAmount.text.toString()) }
        // Reads the text on every check and accepts any amount above zero and below 35.
        waitUntil("the converted amount of 35") { coins() > BigDecimal.ZERO && coins() < BigDecimal("35") }

        buy.viewBind.btnNextStep.tap()
        val web = Robolectric.buildActivity(BuyCryptoWebActivity::class.java, shadowOf(buy).nextStartedActivity).setup().get()
        val url = web.loadedUrl()
        // The widget loads from the sandbox host.
        assertEquals("buy-sandbox.moonpay.com", url.host)
        assertEquals(address("sender", Chain.SOLANA), url.getQueryParameter("walletAddress"))
        // The pay currency is sent in lowercase, and the amount as the keyed "35".
        assertEquals("eur", url.getQueryParameter("baseCurrencyCode"))
        assertEquals("35", url.getQueryParameter("baseCurrencyAmount"))
        assertTrue(url.hasValidSignature())
        // the coin's name ("solana") is resolved by the server, which records the order
        assertTrue(url.getQueryParameter("externalTransactionId")!!.isNotEmpty())
    }
}
