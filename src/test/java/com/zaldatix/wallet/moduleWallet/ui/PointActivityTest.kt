/*
 * Checks the points page: two Solana swaps go straight through the chain adapter, and only then
 * does Home open. Home's gift icon leads to the points screen, whose total and per-swap records
 * are loaded from the server. The faucet must fund the wallet before the swaps. Each swap runs
 * inside offMain and finishes before the next step starts.
 */
package com.zaldatix.wallet.moduleWallet.ui

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.adapter.ChainAdapterFactory
import com.zaldatix.chain.model.Chain
import com.zaldatix.wallet.moduleWallet.HomeBackendRule
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.addressOf
import com.zaldatix.wallet.moduleWallet.faucet
import com.zaldatix.wallet.moduleWallet.homeScreen
import com.zaldatix.wallet.moduleWallet.offMain
import com.zaldatix.wallet.moduleWallet.savedWallet
import com.zaldatix.wallet.moduleWallet.tap
import com.zaldatix.wallet.waitUntil
import com.zaldatix.wallet.screenLines
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PointActivityTest {

    /**
     * JUnit builds this class anew for each test, so each test gets a fresh rule.
     */
    @get:Rule val backend = HomeBackendRule()

    /** A Solana swap of [sol] SOL into USDC through the chain adapter: quote, prepare, sign, broadcast. */
    private fun swap(name: String, sol: String) = offMain("the swap") {
        val adapter = ChainAdapterFactory.getAdapter(Chain.SOLANA)
        // Each step feeds the next: the quote's raw data goes to prepare, the prepared transaction
        // is signed with the wallet loaded by name, and the signed result is broadcast; !! fails
        // at once on a missing quote or preparation.
        val quote = adapter.swapRequestQuote("SOL", "SOL", "USDC", sol)!!
        val prepared = adapter.swapPrepareTransaction("SOL", "SOL", addressOf(name, Chain.SOLANA), quote.raw)!!
        val wallet = WalletManager.instance.loadWalletByName(Utils.getApp(), name)
        adapter.broadcastTransaction(adapter.swapSignTransaction(wallet, prepared.transaction, ""))
    }

    /**
     * Home's gift icon opens the points page: the total the server counts for this device's
     * swaps, one record per swap, and the rules sheet.
     */
    @Test
    fun pointsShowTheTotalAndTheRecordsOfSwaps() {
        val name = savedWallet()
        // 3 SOL covers both swaps, 1 + 0.5 = 1.5 SOL.
        faucet(Chain.SOLANA, addressOf(name, Chain.SOLANA), "3")
        // Both swaps finish before Home opens, so the points page's first load can count them.
        swap(name, "1")
        swap(name, "0.5")
        val (home, fragment) = homeScreen()
        fragment.viewBind.ivGift.tap()
        // The gift icon only starts an intent; the points activity is built from it.
        val points = Robolectric.buildActivity(PointActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        // one point per whole US dollar swapped: 150 + 75
        waitUntil("the total") { points.viewBind.tvPointValue.text.toString() == "225" }
        val records = points.viewBind.rvPointRecords.getRecyclerView()
        // Checking the adapter count and the laid-out children makes sure the rows are drawn
        // before screenLines reads them.
        waitUntil("the records") { records.adapter!!.itemCount == 2 && records.childCount == 2 }
        // containsAll ignores the order of the two records; the message prints every screen line
        // if the check fails.
        assertTrue(points.screenLines().toString(), points.screenLines().containsAll(listOf("[text] +75", "[text] +150")))

        points.viewBind.ivQa.tap()
        // The rules sheet is found by its fragment tag once the tap's looper idle has run.
        assertTrue(points.supportFragmentManager.findFragmentByTag("PointRulesDialog") is PointRulesDialog)
    }
}
