/*
 * Opens the Discover tab with a local backend serving the CDN index and checks its chain tabs,
 * banner and DApp rows, and that clicking a row starts the DApp browser. It also checks how
 * banners written under advertiseCarousel in MMKV are filtered by their start and end timestamps.
 * When a banner's window ends, a home-index re-check worker is queued and later clears itself, and
 * pull to refresh brings back the CDN's banner.
 */
package com.zaldatix.business.discover.ui

import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dz.data.mmkv.MMKVUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.zaldatix.business.discover.DiscoverBackend
import com.zaldatix.business.discover.R
import com.zaldatix.business.discover.openDiscoverTab
import com.zaldatix.business.discover.row
import com.zaldatix.business.discover.rowTexts
import com.zaldatix.business.discover.withTabs
import com.zaldatix.business.discover.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiscoverFragmentTest {

    companion object {
        /**
         * One backend serves the whole class, and its address is set as a system property before
         * any test opens the tab.
         */
        @JvmStatic @BeforeClass fun startServer() = DiscoverBackend.start()
        @JvmStatic @AfterClass fun stopServer() = DiscoverBackend.stop()
    }

    @Test
    fun discoverTabShowsTheBannerAndTheDappsOfEachChain() {
        val (host, discover) = openDiscoverTab()
        val view = discover.requireView()
        val tabs = discover.viewBind.tabLayout.withTabs(4)
        // Mine comes first, then one tab for each chain.
        assertEquals(listOf("Mine", "TRON", "TON", "SOL"), (0 until 4).map { tabs.getTabAt(it)!!.text.toString() })
        waitFor("the CDN's banner") { view.findViewById<Banner<*, *>>(R.id.banner).realCount == 1 }

        tabs.getTabAt(1)!!.select()
        waitFor("TRON DApps") { "Sunswap" in view.rowTexts() }
        assertTrue("Tron Lend" in view.rowTexts())
        // Each chain tab lists only its own DApps; Raydium belongs to the SOL tab.
        assertFalse("Raydium" in view.rowTexts())

        view.row("Sunswap").performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(DappContainerActivity::class.java.name, next.component!!.className)
        // The row passes its URL unchanged to the browser activity.
        assertEquals("https://dapps.example/dapps/tron-swap/", next.getStringExtra("extra_dapp_url"))
    }

    @Test
    fun bannersShowWithinTheirWindowAndAnEndSchedulesTheIndexRecheck() {
        val (_, discover) = openDiscoverTab()
        val view = discover.requireView()
        val banner = view.findViewById<Banner<*, *>>(R.id.banner)
        // Reads titles from the view model rather than from the banner view, so each check sees
        // exactly which ads passed the window filter.
        val shown = { discover.viewModel.adsLiveData.value?.map { it.title } }
        // the CDN's own banner has gone through to the list, so its late emission cannot replace the ones put below
        waitFor("the CDN's banner") { shown() == listOf("TON NFT Market") }
        val now = System.currentTimeMillis()
        fun ad(title: String, start: Long, end: Long) =
            """{"title":"$title","img":"","content":"","jumpUrl":"https://dapps.example/$title","startTimestamp":$start,"endTimestamp":$end}"""
        // Three windows relative to now: live has started and ends in 6 s, later starts in 10
        // minutes, and over ended 1 s ago. Only live is inside its window.
        MMKVUtil.putString("advertiseCarousel", """{"home":[],"dapp":[${ad("live", now - 1000, now + 6000)},""" +
                "${ad("later", now + 600_000, now + 700_000)},${ad("over", now - 5000, now - 1000)}]}")
        waitFor("only the live banner") { shown() == listOf("live") && banner.realCount == 1 }

        val work = { WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag("TASK_TAG_CHECK_HOME_INDEX").get() }
        // Showing a banner has scheduled a home-index re-check.
        assertTrue(work().toString(), work().any { it.state == WorkInfo.State.ENQUEUED })

        // About 6 s later, live's window closes and the card hides, which is within waitFor's 15 s
        // timeout.
        waitFor("the live banner's end") { view.findViewById<View>(R.id.card_banner).visibility == View.GONE }
        // the worker's index re-check cancels the re-checks still pending
        waitFor("the index re-check") { work().none { it.state == WorkInfo.State.ENQUEUED } }

        // pull to refresh reloads the CDN index and its banner
        view.findViewById<SmartRefreshLayout>(R.id.refresh).autoRefresh()
        waitFor("the CDN's banner again") { shown() == listOf("TON NFT Market") && view.findViewById<View>(R.id.card_banner).isShown }
    }

    @Test
    fun aBannerShowsOnceItsWindowOpens() {
        val (_, discover) = openDiscoverTab()
        val shown = { discover.viewModel.adsLiveData.value?.map { it.title } }
        waitFor("the CDN's banner") { shown() == listOf("TON NFT Market") }
        val now = System.currentTimeMillis()
        fun ad(title: String, start: Long) =
            """{"title":"$title","img":"","content":"","jumpUrl":"https://dapps.example/$title","startTimestamp":$start,"endTimestamp":${now + 600_000}}"""
        // soon opens 8 s after now, still inside the 15 s timeout, and both windows end in 10
        // minutes.
        MMKVUtil.putString("advertiseCarousel", """{"home":[],"dapp":[${ad("live", now - 1000)},${ad("soon", now + 8000)}]}""")
        waitFor("the live banner alone") { shown() == listOf("live") }
        // The list grows with no further write once the clock passes soon's start.
        waitFor("both once the second window opens") { shown() == listOf("live", "soon") }
    }
}
