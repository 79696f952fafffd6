package com.zaldatix.wallet.moduleWallet.ui

import androidx.recyclerview.widget.RecyclerView
import com.braravel.base.CommonWebViewActivity
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Chain
import com.zaldatix.wallet.moduleWallet.HomeBackendRule
import com.zaldatix.wallet.moduleWallet.PHRASE_TRON
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.addressOf
import com.zaldatix.wallet.moduleWallet.faucet
import com.zaldatix.wallet.moduleWallet.homeScreen
import com.zaldatix.wallet.moduleWallet.offMain
import com.zaldatix.wallet.moduleWallet.savedWallet
import com.zaldatix.wallet.moduleWallet.tap
import com.zaldatix.wallet.moduleWallet.ui.activity.TokenHistoryActivity
import com.zaldatix.wallet.moduleWallet.ui.fragment.BaseTransactionFragment
import com.zaldatix.wallet.pullUp
import com.zaldatix.wallet.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TransactionHistoryActivityTest {

    @get:Rule val backend = HomeBackendRule()

    /** Home's history icon opens the history screen, as a user reaches it. */
    private fun openHistory(): TransactionHistoryActivity {
        val (home, fragment) = homeScreen()
        fragment.viewBind.ivHistory.tap()
        val intent = shadowOf(home).nextStartedActivity
        return Robolectric.buildActivity(TransactionHistoryActivity::class.java, intent).setup().get()
    }

    /** The tab's fragment once the pager shows it, with its list. */
    private fun TransactionHistoryActivity.tab(position: Int): BaseTransactionFragment {
        findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).setCurrentItem(position, false)
        waitUntil("tab $position") { supportFragmentManager.findFragmentByTag("f$position")?.view != null }
        return supportFragmentManager.findFragmentByTag("f$position") as BaseTransactionFragment
    }

    private fun BaseTransactionFragment.list(): RecyclerView = binding.rvList.getRecyclerView()

    /**
     * A send made through the server and the faucet's credit show in the Transfer and Receive
     * tabs; a transfer opens its detail, a receive its explorer page.
     */
    @Test
    fun historyListsTheServersTransfersAndOpensThem() {
        val name = savedWallet()
        faucet(Chain.TRON, addressOf(name, Chain.TRON), "100")
        val sent = offMain("the send") {
            WalletManager.instance.sendTransaction(name = name, to = PHRASE_TRON, amount = "12.5", chain = Chain.TRON, tokenContract = "TRX")
        }
        val history = openHistory()

        val transfer = history.tab(0)
        waitUntil("the transfer row") { transfer.adapter.data.size == 1 && transfer.list().childCount == 1 }
        assertEquals(sent.txHash, transfer.adapter.data[0].data.txHash)
        assertEquals(PHRASE_TRON, transfer.list().getChildAt(0).findViewById<android.widget.TextView>(R.id.tv_to).text.toString())
        transfer.list().getChildAt(0).tap()
        val detail = shadowOf(history).nextStartedActivity
        assertEquals(TokenHistoryActivity::class.java.name, detail.component!!.className)
        assertEquals(sent.txHash, detail.getStringExtra("EXTRA_TX_HASH"))

        val receive = history.tab(1)
        waitUntil("the receive row") { receive.adapter.data.size == 1 && receive.list().childCount == 1 }
        receive.list().getChildAt(0).tap()
        val explorer = shadowOf(history).nextStartedActivity
        assertEquals(CommonWebViewActivity::class.java.name, explorer.component!!.className)
        assertEquals(receive.adapter.data[0].data.scanUrl, explorer.getStringExtra("extra_url"))
        assertTrue(explorer.getStringExtra("extra_url")!!.isNotEmpty())

        // the chain filter lists the chains and picks one
        history.viewBind.stvChainFilter.tap()
        val chains = (history.supportFragmentManager.findFragmentByTag("ChainFilterDialog") as ChainFilterDialog).binding.rvChains
        waitUntil("the chains") { chains.childCount == 3 }
        chains.getChildAt(1).tap()
        assertEquals("SOL", history.viewBind.stvChainFilter.text.toString())
    }

    /**
     * The tabs share the view model's paging: picking the shown chain again while the Receive tab
     * shows must not let the hidden Transfer tab (no rows) end it, so Receive still loads its
     * second page.
     */
    @Test
    fun shownTabStillPagesAfterTheChainIsPickedAgain() {
        val name = savedWallet()
        repeat(25) { faucet(Chain.TRON, addressOf(name, Chain.TRON), "1") }
        val history = openHistory()
        val transfer = history.tab(0)
        waitUntil("the Transfer tab's load") { transfer.vm.transactionsLiveData.value?.key?.queryTypeParam == 1 }
        val receive = history.tab(1)
        waitUntil("the first page") { receive.adapter.data.size == 20 }

        history.viewBind.stvChainFilter.tap()
        val chains = (history.supportFragmentManager.findFragmentByTag("ChainFilterDialog") as ChainFilterDialog).binding.rvChains
        waitUntil("the chains") { chains.childCount == 3 }
        chains.getChildAt(0).tap()
        assertEquals("TRON", history.viewBind.stvChainFilter.text.toString())
        // time for a load of the hidden Transfer tab, if one starts, to come back
        runCatching { waitUntil("a hidden tab's load", 2_000) { receive.vm.transactionsLiveData.value?.key?.queryTypeParam == 1 } }
        receive.binding.refresh.pullUp()
        waitUntil("the second page") { receive.adapter.data.size == 25 }
    }
}
