/*
 * Checks the token page for native TRX on a funded sender wallet: the balance, the price and
 * daily-change lines, the history list loaded from the server, the screens opened by each shortcut
 * and by the explorer link, and the transaction detail that a history row opens. A single test
 * goes through these in order: fund, open the page, read its text, wait for the history, tap each
 * control, then build the detail screen from the intent the row started.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braravel.base.CommonWebViewActivity
import com.braravel.base.ext.formatBigDecimal
import com.braravel.base.ext.formatNumber
import com.zaldatix.chain.CurrencyUtils
import com.zaldatix.chain.model.Chain
import com.zaldatix.wallet.moduleWallet.BackendRule
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.address
import com.zaldatix.wallet.moduleWallet.faucet
import com.zaldatix.wallet.moduleWallet.nativeToken
import com.zaldatix.wallet.moduleWallet.senderAndReceiver
import com.zaldatix.wallet.moduleWallet.startedFrom
import com.zaldatix.wallet.waitUntil
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TokenDetailActivityTest {

    @get:Rule
    val backend = BackendRule()

    @Before
    fun setUp() = senderAndReceiver()

    /**
     * The token page shows the balance and the token's history from the server; the
     * shortcuts and the explorer link open their screens, and a history row opens that
     * transaction's detail (transaction/queryDetail).
     */
    @Test
    fun showsBalanceAndHistoryAndOpensItsScreens() {
        // Funding 40 TRX creates the only history entry, so the list below expects one "receive"
        // row.
        faucet(Chain.TRON, address("sender", Chain.TRON), "40")
        val token = nativeToken(Chain.TRON, "TRX", 6)
        val page = startedFrom<TokenDetailActivity> { TokenDetailActivity.start(it, token, "sender") }
        // The expected text is 40 passed through formatNumber, the same formatter the balance line
        // is compared against.
        assertEquals(BigDecimal("40").formatNumber(), page.findViewById<TextView>(R.id.tv_balance).text.toString())
        assertTrue(token.coin.price > BigDecimal.ZERO)
        // The price line is the currency symbol with no space, then the formatted price; the send
        // screen's fiat line puts a space between them.
        assertEquals(CurrencyUtils.currencySymbol + token.coin.price.formatBigDecimal(), page.findViewById<TextView>(R.id.tv_price).text.toString())
        // the change line shows the day's change in price (ratChange), not the price itself
        val change = page.findViewById<TextView>(R.id.tv_price_change).text.toString()
        // The change is shown without its sign, as an absolute value followed by " (".
        assertTrue(change, change.contains(CurrencyUtils.currencySymbol + token.coin.ratChange.abs().formatBigDecimal() + " ("))
        // A change smaller than the rate shows the line does not simply repeat the price.
        assertTrue(token.coin.ratChange.abs() < token.coin.currentRate)

        val list = page.findViewById<RecyclerView>(R.id.rec_history)
        // Both conditions are needed: the count can be 1 before the row is bound, and a row that
        // is not bound cannot be read.
        waitUntil("the history") { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(page.getString(CommonRes.R.string.receive), row.findViewById<TextView>(R.id.tv_action).text.toString())

        // Each call takes one intent off the started queue, so a screen started by one control
        // cannot be mistaken for the next control's.
        fun opens(id: Int): String? {
            page.findViewById<View>(id).performClick()
            return shadowOf(page).nextStartedActivity?.component?.className
        }
        assertEquals(SendActionActivity::class.java.name, opens(R.id.iv_send))
        assertEquals(WalletReceiveAddressExhibitActivity::class.java.name, opens(R.id.iv_receive))
        assertEquals(SwapActionActivity::class.java.name, opens(R.id.iv_swap))
        assertEquals(BuySelectCryptoActivity::class.java.name, opens(R.id.iv_bug))
        assertEquals(QuotesActivity::class.java.name, opens(R.id.iv_quotes))
        assertEquals(CommonWebViewActivity::class.java.name, opens(R.id.btn_browse))

        row.performClick()
        val detailIntent = shadowOf(page).nextStartedActivity
        // The captured intent is built into a real activity so that the detail's fields can be
        // read.
        val detail = org.robolectric.Robolectric.buildActivity(TokenHistoryActivity::class.java, detailIntent).setup().get()
        assertTrue(detail.findViewById<TextView>(R.id.tv_tx_hash_value).text.isNotEmpty())
        val status = detail.findViewById<TextView>(R.id.tv_status_value).text.toString()
        // Either success or pending is accepted, since the transaction may not have settled when
        // the detail loads.
        val settled = listOf(CommonRes.R.string.transaction_success, CommonRes.R.string.transaction_pending).map(detail::getString)
        assertTrue(status, status in settled)
        // The receive address is the sender's own address, because the faucet sent the funds
        // there.
        assertEquals(address("sender", Chain.TRON), detail.findViewById<TextView>(R.id.tv_receive_address_value).text.toString())
    }
}
