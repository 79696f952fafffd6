/*
 * Drives the DApp browser activity through intents that carry a URL and an optional name and
 * description. Robolectric's WebView shadow shows which address is loaded. The tests check that
 * the "more" popup's reload, back and forward items reach the WebView and that its share item
 * starts a chooser. They also check that the back button walks the page history before finishing.
 */
package com.zaldatix.business.discover.ui

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.zaldatix.business.discover.R
import com.zaldatix.wallet.screenLines
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class DappContainerActivityTest {

    private fun open(url: String, name: String? = null): DappContainerActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, DappContainerActivity::class.java).putExtra("extra_dapp_url", url)
        // The name and description extras go together, so the header gets both texts only when a
        // name is given.
        name?.let { intent.putExtra("extra_dapp_name", it).putExtra("extra_dapp_content", "Swap jettons on TON") }
        return Robolectric.buildActivity(DappContainerActivity::class.java, intent).setup().get()
    }

    /**
     * The shadow records the last loaded URL and a page history the test can fill. It also counts
     * how often reload, goBack and goForward were called.
     */
    private val DappContainerActivity.web: ShadowWebView get() = shadowOf(findViewById<WebView>(R.id.web_view))

    /** Opens the "more" popup menu and taps one of its items. */
    private fun DappContainerActivity.menu(item: Int) {
        Thread.sleep(510) // past the button's double-tap guard, which reads the wall clock
        findViewById<View>(R.id.iv_more).performClick()
        // The most recently shown popup window, which is the one the more button just opened.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<View>(item).performClick()
        // Each item tap must also close the popup.
        assertFalse(popup.isShowing)
    }

    @Test
    fun browserLoadsTheDappOverHttpsAndItsMenuNavigatesAndShares() {
        val activity = open("http://dapps.example/dapps/ton-swap/", "TON Swap")
        // An http address is loaded with https instead.
        assertEquals("https://dapps.example/dapps/ton-swap/", activity.web.lastLoadedUrl)
        assertTrue(activity.screenLines().containsAll(listOf("[text] TON Swap", "[text] Swap jettons on TON")))

        // Two history entries give the WebView an earlier page to go back to.
        activity.web.pushEntryToHistory("https://dapps.example/dapps/ton-swap/")
        activity.web.pushEntryToHistory("https://dapps.example/dapps/ton-swap/pool")
        activity.menu(R.id.tv_reload)
        activity.menu(R.id.tv_back)
        activity.menu(R.id.tv_forward)
        assertEquals(listOf(1, 1, 1), listOf(activity.web.reloadInvocations, activity.web.goBackInvocations, activity.web.goForwardInvocations))

        activity.menu(R.id.tv_share)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The share text keeps the address as it was passed in (http), not the https address that
        // was loaded.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("TON Swap，快来看看吧！链接: http://dapps.example/dapps/ton-swap/"))
    }

    @Test
    fun backGoesThroughThePageHistoryBeforeLeaving() {
        val activity = open("https://dapps.example/dapps/ton-swap/")
        activity.web.pushEntryToHistory("https://dapps.example/dapps/ton-swap/")
        activity.web.pushEntryToHistory("https://dapps.example/dapps/ton-swap/pool")
        activity.findViewById<View>(R.id.iv_back).performClick()
        // With history behind it, the first tap steps back in the page and the activity stays
        // open. The second tap finds no earlier page and finishes the activity.
        assertEquals(1, activity.web.goBackInvocations)
        assertFalse(activity.isFinishing)
        activity.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun addressesWithoutSchemeGetHttpsOtherSchemesAreNotLoadedAndNoneOpensTheDefaultPage() {
        // Surrounding spaces are trimmed, and an address with no scheme becomes https.
        assertEquals("https://dapps.example/dapps/ton-nft/", open(" dapps.example/dapps/ton-nft/ ").web.lastLoadedUrl)
        // A non-http scheme loads nothing at all.
        assertNull(open("tonkeeper://transfer").web.lastLoadedUrl)
        // An address that is only blank loads the default page.
        assertEquals("https://www.orca.so/", open(" ").web.lastLoadedUrl)
    }
}
