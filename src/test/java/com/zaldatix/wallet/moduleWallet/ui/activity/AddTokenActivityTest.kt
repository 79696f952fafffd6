/*
 * Checks the token screen opened from Home's filter icon. After TRON is funded with TRX and USDT,
 * the chain picker and the search narrow the list. USDT is removed and then added back, and Home's
 * balance follows each change. Removing the native coin is refused. Rows are found by the text of
 * their coin name view, and Home's fragment stays live the whole time, so its balance can be
 * watched after each change.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.zaldatix.chain.model.Chain
import com.zaldatix.wallet.moduleWallet.HomeBackendRule
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.addressOf
import com.zaldatix.wallet.moduleWallet.faucet
import com.zaldatix.wallet.moduleWallet.homeScreen
import com.zaldatix.wallet.moduleWallet.latestToast
import com.zaldatix.wallet.moduleWallet.savedWallet
import com.zaldatix.wallet.moduleWallet.tap
import com.zaldatix.wallet.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddTokenActivityTest {

    /**
     * JUnit builds the class per test, so each test gets a fresh rule.
     */
    @get:Rule val backend = HomeBackendRule()

    /**
     * Only laid-out children are read, so rows scrolled out of view are not included.
     */
    private fun AddTokenActivity.rows(): List<View> = (0 until viewBind.rec.childCount).map { viewBind.rec.getChildAt(it) }

    /**
     * Rows without a tv_coin_name view never match.
     */
    private fun AddTokenActivity.row(coin: String): View? = rows().firstOrNull { it.findViewById<TextView>(R.id.tv_coin_name)?.text == coin }

    @Test
    fun removesATokenFromHomeAndAddsItBackWithinAChainAndASearch() {
        val name = savedWallet()
        faucet(Chain.TRON, addressOf(name, Chain.TRON), "100")
        faucet(Chain.TRON, addressOf(name, Chain.TRON), "10", token = "USDT")
        val (home, fragment) = homeScreen()
        // $37.00 holds both credits; after USDT is removed the total drops to $27.00, so the 10
        // USDT count $10 and the 100 TRX $27.
        waitUntil("the balance") { fragment.viewBind.tvWalletBalance.text.toString() == "$37.00" }

        fragment.viewBind.ivFilter.tap()
        // The filter icon only starts an intent; the token screen is built from it.
        val screen = Robolectric.buildActivity(AddTokenActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitUntil("the token list") { screen.row("USDT") != null }

        // chain filter: the picker answers TRON, and only TRON's three tokens stay
        screen.viewBind.llChain.tap()
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(SelectChainActivity::class.java.name, pick.intent.component!!.className)
        // The picker is never run: its answer, TRON under SELECT_CHAIN_RESULT, is sent back with
        // receiveResult.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("SELECT_CHAIN_RESULT", "TRON"))
        // Only rows with a coin name view are counted; three is TRON's count here.
        waitUntil("TRON's tokens") { screen.rows().count { it.findViewById<TextView>(R.id.tv_coin_name) != null } == 3 }
        assertEquals("TRON", screen.viewBind.tvChain.text.toString())

        // A lower-case query finds USDT, so the search ignores case.
        screen.viewBind.etSearch.setText("usdt")
        waitUntil("the search hit") { screen.rows().size == 1 && screen.row("USDT") != null }
        screen.row("USDT")!!.findViewById<View>(R.id.iv_operation).tap()
        waitUntil("the removal") { latestToast() == "Removed" }
        // Home's balance follows the removal without being reopened.
        waitUntil("home without it") { fragment.viewBind.tvWalletBalance.text.toString() == "$27.00" }

        // Reset, so the next wait can't match the toast that was already shown.
        ShadowToast.reset()
        screen.row("USDT")!!.findViewById<View>(R.id.iv_operation).tap()
        waitUntil("the addition") { latestToast() == "Added" }
        waitUntil("home with it again") { fragment.viewBind.tvWalletBalance.text.toString() == "$37.00" }

        // a chain's native coin can't be removed: the server refuses
        screen.viewBind.etSearch.setText("trx")
        // Searching "trx" finds the row whose coin name is TRON.
        waitUntil("TRX") { screen.row("TRON") != null }
        ShadowToast.reset()
        screen.row("TRON")!!.findViewById<View>(R.id.iv_operation).tap()
        // The refusal comes back as a toast; the row stays in the list.
        waitUntil("the refusal") { latestToast() == "Could not remove" }
    }
}
