/*
 * Starts the app's entry screens under Robolectric against a stub server: Splash sending a
 * returning user to Main, Main's five tabs, the timed double back press, and the upgrade check at
 * start. The class starts its own StubServer on a free local port and points ServerRedirect at it
 * through a system property. That property is cleared before the server stops. Upgrade answers are
 * posted to the stub directly with OkHttp, and each check builds a new MainActivity so the check
 * runs again.
 */
package com.zaldatix.wallet

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dz.data.mmkv.MMKVUtil
import com.dz.moduleExchange.ExchangeFragment
import com.dz.widget.CustomNumberKeyboardView
import com.google.android.material.tabs.TabLayout
import androidx.core.view.children
import com.zaldatix.business.defi.ui.DeFiHomeFragment
import com.zaldatix.business.discover.ui.DiscoverFragment
import com.zaldatix.wallet.moduleWallet.ui.fragment.WalletFragment
import java.time.Duration
import network.ServerRedirect
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    companion object {
        /**
         * Set in startServer before any test uses it.
         */
        private lateinit var server: StubServer

        @JvmStatic @BeforeClass fun startServer() {
            // Port 0 lets the system choose a free port, and server.port() reports the one chosen.
            server = StubServer.start("127.0.0.1", 0, 0)
            // ServerRedirect reads this property, so the app's requests go to the local stub.
            System.setProperty(ServerRedirect.PROPERTY, "http://127.0.0.1:${server.port()}")
        }

        @JvmStatic @AfterClass fun stopServer() {
            // The redirect is removed before the server stops, so it does not point at a port that
            // is closed.
            System.clearProperty(ServerRedirect.PROPERTY)
            server.stop()
        }

        /** The page the tab adapter shows at [position] (FragmentStateAdapter tags pages "f" + id). */
        fun MainActivity.page(position: Int): Fragment? = supportFragmentManager.findFragmentByTag("f$position")

        /** The activity's own tab bar (Home's fragment has a TabLayout under the same id). */
        fun MainActivity.mainTabs(): TabLayout =
            findViewById<ViewGroup>(R.id.main_activity_root).children.filterIsInstance<TabLayout>().single()
    }

    /**
     * Posts the upgrade answer straight to the stub with OkHttp. The response is closed and
     * nothing else is read from it.
     */
    private fun upgradeServer(latest: String, min: String) {
        val body = """{"latestVersion":"$latest","minVersion":"$min"}""".toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${server.port()}/stub/upgrade").post(body).build())
            .execute().close()
    }

    @Test
    fun returningUserGoesFromSplashStraightToMain() {
        // An existing wallet makes the user a returning one, so Splash goes straight to Main.
        newWallet()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Peeking does not consume the intent, so the next line can still take it.
        waitUntil("MainActivity to start") { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachTabOpensItsModuleFragment() {
        newWallet()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.mainTabs()
        // Labels come from each tab's custom view, not from the tab's own text.
        val labels = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tabText).text }
        assertEquals(listOf("Home", "Card", "Swap", "DeFi", "Discover"), labels.map { it.toString() })

        // Home and Card both show the wallet home, as the adapter maps every other position to it.
        val expected = listOf(WalletFragment::class, WalletFragment::class, ExchangeFragment::class,
            DeFiHomeFragment::class, DiscoverFragment::class)
        // Each tab is selected and waited on until its page has a view, then the page's fragment
        // type is checked.
        expected.forEachIndexed { position, fragmentClass ->
            tabs.getTabAt(position)!!.select()
            waitUntil("tab $position") { main.page(position)?.view != null }
            assertTrue("tab $position", fragmentClass.isInstance(main.page(position)))
        }
        // Home and Card show separate WalletFragment instances, not one shared fragment.
        assertTrue(main.page(0) !== main.page(1))
        // The swap page puts its amount keyboard on the activity's root.
        val root = main.findViewById<ViewGroup>(R.id.main_activity_root)
        // Only direct children of the root are searched for the keyboard.
        assertTrue((0 until root.childCount).any { root.getChildAt(it) is CustomNumberKeyboardView })
    }

    @Test
    fun backTwiceWithinTwoSecondsLeavesAndASlowSecondPressDoesNot() {
        newWallet()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first press only arms the exit window and does not finish.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        // Advances both the wall clock and the main looper by 2.1 s, past the 2-second window, so
        // either clock the screen reads has expired.
        Thread.sleep(2_100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_100))
        main.onBackPressed()
        assertFalse("a second press after 2 s only restarts the window", main.isFinishing)
        // Pressing again right away falls inside the new window and finishes.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun upgradeCheckAtStartShowsForcedUpgradesAndOptionalOnesNotYetSeen() {
        newWallet()
        // Latest 1.1.0 with minimum 1.0.0 is optional for the installed 1.0.0.
        upgradeServer(latest = "1.1.0", min = "1.0.0")
        fun dialogAtStart(): Boolean {
            // Each call builds a new MainActivity, so the check at start runs again with the
            // current stub answer and stored key.
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            waitUntil("the upgrade check") { main.viewModel.upgradeVersionLiveData.value != null }
            // Drains the main looper after the answer so that a dialog being added is committed
            // before the lookup by tag.
            shadowOf(Looper.getMainLooper()).idle()
            return main.supportFragmentManager.findFragmentByTag("UpgradeDialog") != null
        }
        assertTrue("an optional upgrade not seen before", dialogAtStart())
        // Marking 1.1.0 as seen is the same key that Not now on About stores.
        MMKVUtil.putString("key_last_new_version", "1.1.0")
        assertFalse("an optional upgrade already seen", dialogAtStart())
        // Raising the minimum to 1.1.0 makes the installed 1.0.0 too old, so the dialog shows even
        // though 1.1.0 was seen.
        upgradeServer(latest = "1.1.0", min = "1.1.0")
        assertTrue("a forced upgrade", dialogAtStart())
    }
}
