/*
 * Seeds one favourite DApp in MMKV and visits a TRON DApp from the Discover tab. On the Mine tab
 * it checks that the visit appears under recent and is stored under recent_dapp. It then checks
 * that deleting the visit, or unfavouriting the seeded DApp, removes each one from both its list
 * and its MMKV key.
 */
package com.zaldatix.business.discover.ui

import android.view.View
import com.dz.data.mmkv.MMKVUtil
import com.zaldatix.business.discover.DiscoverBackend
import com.zaldatix.business.discover.R
import com.zaldatix.business.discover.model.Dapp
import com.zaldatix.business.discover.openDiscoverTab
import com.zaldatix.business.discover.row
import com.zaldatix.business.discover.rowTexts
import com.zaldatix.business.discover.withTabs
import com.zaldatix.business.discover.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyDappFragmentTest {

    companion object {
        @JvmStatic @BeforeClass fun startServer() = DiscoverBackend.start()
        @JvmStatic @AfterClass fun stopServer() = DiscoverBackend.stop()
    }

    @Test
    fun visitedDappIsRecentAndRemovedDappsLeaveTheStore() {
        val saved = Dapp("ton-nft", "https://dapps.example/dapps/ton-nft/", "TON NFT Market", "", "Buy and sell NFTs on TON")
        // Written before the tab opens, so the favourites page reads it when the page is created.
        MMKVUtil.putObject("favorite_dapp", listOf(saved))
        val (_, discover) = openDiscoverTab()
        val view = discover.requireView()
        val tabs = discover.viewBind.tabLayout.withTabs(4)
        tabs.getTabAt(1)!!.select()
        waitFor("TRON DApps") { "Sunswap" in view.rowTexts() }
        // This click records Sunswap as a recent visit.
        view.row("Sunswap").performClick()
        // browsing to the last chain's tab drops Mine's page; the pager rebuilds it from its saved state
        tabs.getTabAt(3)!!.select()
        waitFor("Solana's DApps") { "Raydium" in view.rowTexts() }

        tabs.getTabAt(0)!!.select()
        var my: MyDappFragment? = null
        // Looked up anew on every poll until an instance whose view exists is found.
        waitFor("Mine") { my = discover.childFragmentManager.fragments.filterIsInstance<MyDappFragment>().firstOrNull(); my?.view != null }
        val mine = my!!.requireView()
        // Inner tab 0 holds recent visits and tab 1 holds favourites.
        val myTabs = my!!.viewBind.tabLayout.withTabs(2)
        waitFor("the recent visit") { "Sunswap" in mine.rowTexts() }
        assertEquals(listOf("Sunswap"), MMKVUtil.getDataList("recent_dapp", Dapp::class.java)?.map { it?.name })

        mine.row("Sunswap").findViewById<View>(R.id.iv_delete).performClick()
        waitFor("the visit removed") { "Sunswap" !in mine.rowTexts() }
        // Removing the only visit leaves an empty stored list, not a missing key.
        assertEquals(emptyList<Dapp>(), MMKVUtil.getDataList("recent_dapp", Dapp::class.java))

        myTabs.getTabAt(1)!!.select()
        waitFor("the saved favourite") { "TON NFT Market" in mine.rowTexts() }
        // The favourite icon takes the DApp out of favourites.
        mine.row("TON NFT Market").findViewById<View>(R.id.iv_favorite).performClick()
        waitFor("the favourite removed") { "TON NFT Market" !in mine.rowTexts() }
        assertEquals(emptyList<Dapp>(), MMKVUtil.getDataList("favorite_dapp", Dapp::class.java))
    }
}
