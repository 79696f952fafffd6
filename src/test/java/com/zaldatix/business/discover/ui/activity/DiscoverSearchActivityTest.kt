/*
 * Drives the DApp search screen against the DiscoverBackend server, which the companion starts
 * once before the class and stops after it. The first test reaches search the way a user does,
 * from the Discover tab's search box. It then queries, waits for rows, opens one, and checks both
 * the browser intent and the recent list kept in MMKV. The second test runs a query that matches
 * and then one that does not, expecting the earlier rows gone and the empty-state text shown.
 */
package com.zaldatix.business.discover.ui.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.dz.data.mmkv.MMKVUtil
import com.zaldatix.business.discover.DiscoverBackend
import com.zaldatix.business.discover.R
import com.zaldatix.business.discover.model.Dapp
import com.zaldatix.business.discover.openDiscoverTab
import com.zaldatix.business.discover.row
import com.zaldatix.business.discover.rowTexts
import com.zaldatix.business.discover.ui.DappContainerActivity
import com.zaldatix.business.discover.waitFor
import com.zaldatix.wallet.screenLines
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiscoverSearchActivityTest {

    companion object {
        @JvmStatic @BeforeClass fun startServer() = DiscoverBackend.start()
        @JvmStatic @AfterClass fun stopServer() = DiscoverBackend.stop()
    }

    /**
     * Submits [text] as the keyboard's search action would after the user typed it.
     */
    private fun DiscoverSearchActivity.search(text: String) {
        findViewById<EditText>(R.id.et_search).apply { setText(text) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun searchFindsDappsAndAResultOpensInTheBrowser() {
        val (host, discover) = openDiscoverTab()
        discover.requireView().findViewById<View>(R.id.search_container_bg).performClick()
        // The click only records the started intent with the shadow, so the search activity is
        // built from that same intent to start it as the tab would.
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(DiscoverSearchActivity::class.java, intent).setup().get()
        val page = activity.window.decorView

        activity.search("swap")
        waitFor("the results") { "Sunswap" in page.rowTexts() }
        // Filtering to the three names checks their order while ignoring other rows, e.g. [TON
        // Swap, X, Sunswap, Raydium] still passes.
        assertEquals(listOf("TON Swap", "Sunswap", "Raydium"), page.rowTexts().filter { it in setOf("TON Swap", "Sunswap", "Raydium") })

        page.row("Sunswap").performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DappContainerActivity::class.java.name, next.component!!.className)
        assertEquals("https://dapps.example/dapps/tron-swap/", next.getStringExtra("extra_dapp_url"))
        // Opening a result also records it under recent_dapp, so that list holds exactly the one
        // DApp opened.
        assertEquals(listOf("Sunswap"), MMKVUtil.getDataList("recent_dapp", Dapp::class.java)?.map { it?.name })
    }

    @Test
    fun searchWithoutMatchShowsTheEmptyState() {
        val activity = Robolectric.buildActivity(DiscoverSearchActivity::class.java).setup().get()
        activity.search("swap")
        // Waiting for the first results makes the later absence of Raydium meaningful: the second
        // query replaced them, rather than nothing having loaded yet.
        waitFor("the results") { "Raydium" in activity.window.decorView.rowTexts() }
        activity.search("no such dapp")
        waitFor("the empty state") { "[text] No related DApp found" in activity.screenLines() }
        assertTrue("Raydium" !in activity.window.decorView.rowTexts())
    }
}
