package com.zaldatix.wallet.moduleWallet

import com.zaldatix.wallet.waitUntil
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.dz.cdn.HomeIndexManager
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Chain
import com.zaldatix.wallet.R
import com.zaldatix.wallet.moduleWallet.ui.fragment.WalletFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import network.ServerRedirect
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import stub.server.StubServer

/**
 * Runs [block] off the main thread while the main looper keeps going: the manager's flows have
 * collectors on the main thread (screens of earlier steps), so blocking it would stall their emits.
 */
fun <T> offMain(what: String, block: suspend () -> T): T {
    val result = CoroutineScope(Dispatchers.IO).async { block() }
    waitUntil(what) { result.isCompleted }
    @Suppress("OPT_IN_USAGE")
    result.getCompletionExceptionOrNull()?.let { throw it }
    @Suppress("OPT_IN_USAGE")
    return result.getCompleted()
}

/**
 * The stand-in backend for each test with the app pointed at it, and the start-time CDN index
 * check run against it (the application starts before a rule can set the server). Wallets of
 * earlier tests (the manager outlives a test) are removed through the manager, and the balance
 * it last loaded is dropped, as at a fresh start.
 */
class HomeBackendRule : ExternalResource() {
    private lateinit var server: StubServer

    override fun before() {
        server = StubServer.start("127.0.0.1", 0, 0)
        System.setProperty(ServerRedirect.PROPERTY, "http://127.0.0.1:${server.port()}")
        val manager = WalletManager.instance
        offMain("the earlier wallets removed") {
            manager.walletNames.toList().forEach { runCatching { manager.removeWallet(Utils.getApp(), it) } }
        }
        (manager.curWalletBalanceFlow as MutableSharedFlow).resetReplayCache()
        HomeIndexManager.checkHomeIndex()
        waitUntil("the CDN index") { manager.chainsFlow.replayCache.isNotEmpty() && manager.adsFlow.replayCache.isNotEmpty() }
    }

    override fun after() {
        System.clearProperty(ServerRedirect.PROPERTY)
        server.stop()
    }
}

/** Credits an address through the stand-in server's faucet (a token symbol, or an NFT by name). */
fun faucet(chain: Chain, address: String, amount: String = "0", token: String = "", nft: String = "") {
    val json = """{"chain":"${chain.chain}","address":"$address","amount":"$amount","token":"$token","nft":"$nft"}"""
    val url = System.getProperty(ServerRedirect.PROPERTY) + "/stub/faucet"
    OkHttpClient().newCall(Request.Builder().url(url).post(json.toRequestBody("application/json".toMediaType())).build())
        .execute().use { response -> response.body!!.string().let { assertTrue(it, response.isSuccessful && it.contains("\"code\":200")) } }
}

/** A new HD wallet saved (and so registered with the backend) and made the current one. */
fun savedWallet(): String {
    val manager = WalletManager.instance
    val name = offMain("the wallet saved") { manager.createWalletName().also { manager.createWallet(Utils.getApp(), it, autoSave = true) } }
    manager.setCurrentWallet(name)
    waitUntil("$name current") { manager.curWalletNameFlow.replayCache.lastOrNull() == name }
    return name
}

fun addressOf(name: String, chain: Chain): String = WalletManager.instance.getAddress(Utils.getApp(), name, chain)

/** The wallet home as a tab shows it: WalletFragment in a plain activity with the app's theme. */
fun homeScreen(): Pair<FragmentActivity, WalletFragment> {
    val controller = Robolectric.buildActivity(FragmentActivity::class.java)
    controller.get().setTheme(R.style.Theme_Wallet)
    val activity = controller.setup().get()
    val fragment = WalletFragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return activity to fragment
}
