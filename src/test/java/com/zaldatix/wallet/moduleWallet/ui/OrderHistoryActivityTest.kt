/*
 * Drives a buy end to end against the StubServer that BackendRule starts. The buy widget's screen
 * is opened for an amount and its order is settled; then the Buy screen's history icon leads to
 * the order list, and one row leads to that order's detail. Robolectric does not launch started
 * activities, so each screen is built by hand from the intent the previous screen started. The
 * steps must therefore run in this order. The order number read from the widget is what the list,
 * the detail screen and the clipboard are all checked against.
 */
package com.zaldatix.wallet.moduleWallet.ui

import android.content.ClipboardManager
import android.content.Context
import com.braravel.base.ext.formatNumber
import com.zaldatix.chain.model.Chain
import com.zaldatix.wallet.moduleWallet.BackendRule
import com.zaldatix.wallet.moduleWallet.address
import com.zaldatix.wallet.moduleWallet.completeBuy
import com.zaldatix.wallet.moduleWallet.loadedUrl
import com.zaldatix.wallet.moduleWallet.rowShowing
import com.zaldatix.wallet.moduleWallet.senderAndReceiver
import com.zaldatix.wallet.moduleWallet.startedFrom
import com.zaldatix.wallet.moduleWallet.tap
import com.zaldatix.wallet.moduleWallet.ui.activity.BuyCryptoWebActivity
import com.zaldatix.wallet.moduleWallet.ui.activity.PurchaseTokenActivity
import com.zaldatix.wallet.moduleWallet.ui.fragment.BaseTransactionFragment
import com.zaldatix.wallet.waitUntil
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderHistoryActivityTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own server, and wallets left by
     * earlier tests are removed first.
     */
    @get:Rule
    val backend = BackendRule()

    @Before
    fun setUp() = senderAndReceiver()

    /**
     * A 27 USD buy of TRX (named "tron", as the Buy screen sends it) signed through the widget
     * and settled by the provider is listed in the Buy screen's order history (transaction/buy/list)
     * with the 100 TRX bought; its row opens the order detail (transaction/buy/detail), whose order
     * number is copied.
     */
    @Test
    fun settledOrderIsListedAndItsDetailCopiesTheNumber() {
        val web = startedFrom<BuyCryptoWebActivity> {
            BuyCryptoWebActivity.startWithAmounts(it, address("sender", Chain.TRON), "USD", "MoonPay", "27", "0", "tron")
        }
        // The order number is the externalTransactionId query parameter of the page the widget
        // loaded; the last checks expect this same value.
        val orderNo = web.loadedUrl().getQueryParameter("externalTransactionId")!!
        // The order is settled before any history screen opens, so the list's first load can
        // already hold it.
        completeBuy(orderNo)

        val buy = startedFrom<PurchaseTokenActivity> { PurchaseTokenActivity.start(it) }
        buy.viewBind.ivOrderHistory.tap()
        // The icon only starts an intent; the history activity is built and set up from
        // shadowOf(buy).nextStartedActivity.
        val history = Robolectric.buildActivity(OrderHistoryActivity::class.java, shadowOf(buy).nextStartedActivity).setup().get()
        // single() fails the test unless the history screen hosts exactly one fragment.
        val list = (history.supportFragmentManager.fragments.single() as BaseTransactionFragment).binding.rvList.getRecyclerView()
        // The row's text is built with the same formatNumber as the expected amount, so number
        // formatting matches on both sides.
        list.rowShowing("${BigDecimal("100").formatNumber()} TRX").performClick()

        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
        // The detail fills in asynchronously; waiting for the order number first means the payment
        // and status checks read a filled screen.
        waitUntil("the order detail") { detail.viewBind.tvOrderNoValue.text.toString() == orderNo }
        assertEquals("${BigDecimal("27").formatNumber()} USD", detail.viewBind.tvPaymentValue.text.toString())
        // Status is compared with the string resource, not a literal, so it holds in any locale.
        assertEquals(detail.getString(CommonRes.R.string.transaction_success), detail.viewBind.tvStatus.text.toString())
        detail.viewBind.ivCopy.tap()
        val clipboard = detail.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(orderNo, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
