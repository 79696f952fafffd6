/*
 * Opens MainActivity against the test server and switches to its fourth tab. It then checks that
 * the DeFi list holds twenty pools in id order, grouped under a stablecoin header and a
 * non-stablecoin header, and that the first pool's fields are rendered.
 */
package com.zaldatix.business.defi.ui

import androidx.recyclerview.widget.RecyclerView
import com.elronor.wgadapter.adapter.DzMultiAdapter
import com.zaldatix.business.defi.R
import com.zaldatix.business.defi.model.DeFi
import com.zaldatix.business.defi.model.DeFiTag
import com.zaldatix.wallet.MainActivity
import com.zaldatix.wallet.MainActivityTest
import com.zaldatix.wallet.MainActivityTest.Companion.mainTabs
import com.zaldatix.wallet.MainActivityTest.Companion.page
import com.zaldatix.wallet.newWallet
import com.zaldatix.wallet.waitUntil
import com.zaldatix.wallet.screenLines
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeFiHomeFragmentTest {

    companion object {
        /**
         * One server serves every test in the class; it starts once before them and stops after
         * them.
         */
        @JvmStatic @BeforeClass fun startServer() = MainActivityTest.startServer()
        @JvmStatic @AfterClass fun stopServer() = MainActivityTest.stopServer()
    }

    @Test
    fun defiTabListsThePoolsUnderStablecoinAndNonStablecoinHeaders() {
        newWallet()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab index 3 is the DeFi tab, and the page at the same index is polled until its view
        // exists.
        main.mainTabs().getTabAt(3)!!.select()
        waitUntil("the DeFi tab") { main.page(3)?.view != null }
        val rec = main.page(3)!!.requireView().findViewById<RecyclerView>(R.id.rec)
        @Suppress("UNCHECKED_CAST") fun adapterItems() = (rec.adapter as DzMultiAdapter<Any>).data
        // Until the pools load, the list holds placeholders, so a header in first place shows they
        // have been replaced.
        waitUntil("the pools in place of the placeholders") { adapterItems().firstOrNull() is DeFiTag }
        val items = adapterItems()

        // Header, the 5 stablecoin pools, header, the 15 others; each section in declaration order.
        assertEquals(22, items.size)
        assertEquals(DeFiTag("Stablecoin"), items[0])
        assertTrue(items.subList(1, 6).all { it is DeFi && it.stableCoin })
        assertEquals(DeFiTag("Non-stablecoin"), items[6])
        assertTrue(items.subList(7, 22).all { it is DeFi && !it.stableCoin })
        // Across both sections the ids run 1 to 20 in order, so ids 1 to 5 are the stablecoin
        // pools and 6 to 20 are the rest.
        assertEquals((1L..20L).toList(), items.filterIsInstance<DeFi>().map { it.id })

        val lines = main.screenLines()
        // The first section header shows as a link line. The first pool's name, chain, APY with
        // two decimals and TVL show as plain text.
        assertTrue(lines.toString(), listOf("[link] Stablecoin", "[text] USDT Pool", "[text] Ethereum",
            "[text] APY 6.50%", "[text] TVL $8500000.00").all { it in lines })
    }
}
