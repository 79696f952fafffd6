/*
 * Covers the home wallet fragment against HomeBackendRule. The tests check the balance in a chosen
 * currency with its daily change and token rows, and the pull-to-refresh timing on the main
 * looper's clock. They also check a failed balance call, NFT and banner taps that start the
 * discover container activity, and the scan round trip. Each test seeds wallets and funds through
 * savedWallet and faucet before homeScreen, then polls views with waitUntil, since loading does
 * not finish within the tap. The helpers search view trees by their text, so rows must be attached
 * before they are found.
 */
package com.zaldatix.wallet.moduleWallet.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.zaldatix.chain.CurrencyUtils
import com.zaldatix.chain.model.Chain
import com.zaldatix.wallet.moduleWallet.HomeBackendRule
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.addressOf
import com.zaldatix.wallet.moduleWallet.faucet
import com.zaldatix.wallet.moduleWallet.homeScreen
import com.zaldatix.wallet.moduleWallet.latestToast
import com.zaldatix.wallet.moduleWallet.savedWallet
import com.zaldatix.wallet.moduleWallet.tap
import com.zaldatix.wallet.moduleWallet.ui.activity.ScanQRCodeActivity
import com.zaldatix.wallet.waitUntil
import com.zaldatix.wallet.screenLines
import java.time.Duration
import network.ServerRedirect
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WalletFragmentTest {

    @get:Rule val backend = HomeBackendRule()

    /**
     * The dollar assertions in the other tests expect USD, so the CNY choice is undone after every
     * test.
     */
    @After fun usd() = CurrencyUtils.setCurrency("USD")

    /**
     * Depth-first and lazy: the view comes first, then each child's subtree. A plain View yields
     * only itself, and callers like any or first stop at the first match.
     */
    private fun View.descendants(): Sequence<View> = sequenceOf(this) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).descendants() } } ?: emptySequence())

    /**
     * Only children the RecyclerView has laid out are searched. A row that was never bound gives
     * null.
     */
    private fun RecyclerView.rowWith(text: String): View? = (0 until childCount).map { getChildAt(it) }
        .firstOrNull { row -> row.descendants().any { (it as? android.widget.TextView)?.text?.toString() == text } }

    /** Waits for [view] to show [text], and on time-out tells what it shows. */
    private fun waitText(view: android.widget.TextView, text: String) =
        runCatching { waitUntil(text) { view.text.toString() == text } }.getOrElse { throw AssertionError("shows ${view.text}, not $text", it) }

    @Test
    fun homeShowsTheServersBalanceInTheChosenCurrencyAndItsTokens() {
        // The currency is set before homeScreen, so the first render is already in CNY.
        CurrencyUtils.setCurrency("CNY")
        val name = savedWallet()
        val tron = addressOf(name, Chain.TRON)
        faucet(Chain.TRON, tron, "100")
        faucet(Chain.TRON, tron, "10", token = "USDT")
        val (activity, home) = homeScreen()

        // 100 TRX x 0.27 USD + 10 USDT x 1 USD, at 7.18 CNY per USD; 24 h ago 0.262 and 0.9998.
        waitText(home.viewBind.tvWalletBalance, "¥265.66")
        assertEquals(name, home.viewBind.tvWalletName.text.toString())
        // 100 x 0.27 + 10 x 1 gives 37 USD now, and 100 x 0.262 + 10 x 0.9998 gives 36.198 USD a
        // day ago. The gap of 0.802 USD x 7.18 is about 5.758, and 0.802 / 36.198 is about 2.2156
        // percent. The expected text has both values cut to two places rather than rounded.
        assertEquals("+¥5.75 (2.21) today", home.viewBind.tvBalanceChange.text.toString())
        waitUntil("the token rows") { activity.screenLines().containsAll(listOf("[text] 100.00", "[text] 10.00")) }
    }

    @Test
    fun pullToRefreshEndsWithTheNextBalanceWhichTheHeartbeatLoadsEvery120Seconds() {
        val name = savedWallet()
        val tron = addressOf(name, Chain.TRON)
        faucet(Chain.TRON, tron, "100")
        val (_, home) = homeScreen()
        waitText(home.viewBind.tvWalletBalance, "$27.00")

        // The refresh is started from code. The test name states that it ends only when the next
        // heartbeat load arrives.
        home.viewBind.refresh.autoRefresh()
        waitUntil("the refresh to start") { home.viewBind.refresh.state == RefreshState.Refreshing }
        // The second 100 TRX is added after the refresh starts, so a load would now show 200 TRX.
        faucet(Chain.TRON, tron, "100")
        // Only 100 s of the 120 s heartbeat pass here. The real sleep lets background work run,
        // and the idle after it delivers whatever that work posted, so a load that did happen
        // would show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100))
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("no load before 120 s", "$27.00", home.viewBind.tvWalletBalance.text.toString())
        assertEquals(RefreshState.Refreshing, home.viewBind.refresh.state)

        // Another 20 s reaches 120 s, so the heartbeat loads. 200 x 0.27 gives $54.00, and the
        // refresh ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        waitText(home.viewBind.tvWalletBalance, "$54.00")
        waitUntil("the refresh to end") { home.viewBind.refresh.state == RefreshState.None }
    }

    @Test
    fun aFailedBalanceCallShowsItsErrorZeroAndTheEmptyTokenList() {
        savedWallet()
        // The wallet server setting is pointed at a loopback port before home opens, so that the
        // balance call fails.
        System.setProperty(ServerRedirect.PROPERTY, "http://127.0.0.1:9")
        val (_, home) = homeScreen()
        waitUntil("the error toast") { latestToast() != null }
        assertEquals("$0.00", home.viewBind.tvWalletBalance.text.toString())
        // single() also checks that there is exactly one token pager.
        val tokens = home.childFragmentManager.fragments.filterIsInstance<TokenPagerFragment>().single()
        waitUntil("the empty token list") { tokens.view!!.findViewById<View>(R.id.tv_empty)?.isShown == true }
    }

    @Test
    fun anNftOpensInTheInAppBrowserThroughTheDiscoverModule() {
        val name = savedWallet()
        faucet(Chain.TON, addressOf(name, Chain.TON), nft = "Diamond #7")
        val (activity, home) = homeScreen()
        // The pager has two pages once the NFT tab exists.
        waitUntil("the Token and NFT tabs") { home.viewBind.viewPager.adapter!!.itemCount == 2 }
        home.viewBind.viewPager.currentItem = 1
        // This is a lambda so every poll looks again: the NFT fragment and its view may not exist
        // at first.
        val list = { home.childFragmentManager.fragments.filterIsInstance<NftPagerFragment>().firstOrNull()?.view?.descendants()
            ?.filterIsInstance<RecyclerView>()?.first() }
        waitUntil("the NFT") { list()?.rowWith("Diamond #7") != null }

        list()!!.rowWith("Diamond #7")!!.tap()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("com.zaldatix.business.discover.ui.DappContainerActivity", opened.component!!.className)
        // Some intent extra must carry the "#nft-" fragment. On failure, the message prints all
        // the extras.
        assertTrue(opened.extras.toString(), opened.extras!!.keySet().any { opened.extras!!.get(it).toString().contains("#nft-") })
    }

    @Test
    fun theCdnBannerShowsOnHomeAndATapOpensItsLink() {
        savedWallet()
        val (activity, home) = homeScreen()
        // The banner counts as shown only when it is visible and holds at least one CardView page.
        waitUntil("the banner") { home.viewBind.banner.visibility == View.VISIBLE && home.viewBind.banner.descendants().any { it is androidx.cardview.widget.CardView } }

        home.viewBind.banner.descendants().first { it is androidx.cardview.widget.CardView }.tap()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("com.zaldatix.business.discover.ui.DappContainerActivity", opened.component!!.className)
        assertTrue(opened.extras.toString(), opened.extras!!.keySet().any { opened.extras!!.get(it).toString().startsWith("https://dapps.example/dapps/") })
    }

    @Test
    fun theScanButtonOpensTheScannerWhoseResultComesBackToHome() {
        savedWallet()
        val (activity, home) = homeScreen()
        home.viewBind.ivScan.tap()
        // The ForResult record keeps the request, which is needed to feed the scanner's result
        // back to home.
        val scanIntent = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ScanQRCodeActivity::class.java.name, scanIntent.intent.component!!.className)

        // Camera permission is granted before the scanner activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val scanner = Robolectric.buildActivity(ScanQRCodeActivity::class.java, scanIntent.intent).setup().get()
        // With no camera on the JVM, the decoded text is pushed straight into the scanner's result
        // path.
        scanner.cameraScan.dispatchResult(AnalyzeResult(Result("TUEZSdKsoDHQMeZwihtdoBiN46zxhGWYdH", null, null, BarcodeFormat.QR_CODE)))
        assertTrue(scanner.isFinishing)
        val result = shadowOf(scanner).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        assertEquals("TUEZSdKsoDHQMeZwihtdoBiN46zxhGWYdH", result.getStringExtra(CameraScan.SCAN_RESULT))
        // WalletFragment.handleScanResult takes it (and, as written, only logs it).
        shadowOf(activity).receiveResult(scanIntent.intent, Activity.RESULT_OK, Intent(result))
        // Home must still be resumed once the scan result is handed back.
        assertTrue(home.isResumed)
    }
}
