package com.zaldatix.wallet

import android.content.Intent
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonParser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.zaldatix.business.security.SecurityManager
import com.zaldatix.business.security.ui.PinCodeActivity
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Chain
import com.zaldatix.wallet.moduleWallet.BackendRule
import com.zaldatix.wallet.moduleWallet.faucet
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.ServerRedirect
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Splash with no PIN yet: taps New wallet and hands Splash the PIN screen's "created" result (the
 * PIN screen itself saves [pin] first, as PinCodeActivity does).
 */
fun newWalletThroughPin(pin: String = "123456"): SplashActivity {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    splash.findViewById<View>(R.id.tv_new_wallet).performClick()
    val pinScreen = shadowOf(splash).nextStartedActivity
    assertEquals(PinCodeActivity::class.java.name, pinScreen.component!!.className)
    SecurityManager.savePinCode(pin)
    shadowOf(splash).receiveResult(pinScreen, 1000, Intent().putExtra("request_pin_code_create_success", true))
    return splash
}

/** Runs the main looper (and its clock) until [probe] gives a value, for work done on IO threads. */
fun <T> idleUntil(seconds: Int = 30, probe: () -> T?): T {
    repeat(seconds * 20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        probe()?.let { return it }
        Thread.sleep(50)
    }
    throw AssertionError("condition not met in $seconds s")
}

/** Runs the main looper (advancing its clock, for delays) until [done] holds or [timeoutMs] pass. */
/** What the refresh layout calls when the list is pulled up past its end (the layout has no footer to drag). */
fun SmartRefreshLayout.pullUp() = (SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener")
    .apply { isAccessible = true }.get(this) as OnLoadMoreListener).onLoadMore(this)

fun waitUntil(what: String, timeoutMs: Long = 30_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
    }
}

/**
 * A new saved HD wallet made the current one, with [trx] TRX from the server's faucet. The save
 * runs off the main thread (saving emits to collectors on it), which keeps serving the app.
 */
fun newWallet(trx: String? = null): String {
    val name = "w" + UUID.randomUUID().toString().take(8)
    val saving = CoroutineScope(Dispatchers.IO).async {
        WalletManager.instance.createWallet(Utils.getApp(), name, autoSave = true)
        WalletManager.instance.setCurrentWallet(name)
        if (trx != null) {
            val address = WalletManager.instance.getAddress(Utils.getApp(), name, Chain.TRON)
            faucet(Chain.TRON, address, trx)
        }
    }
    waitUntil("wallet $name saved") { saving.isCompleted }
    runBlocking { saving.await() }
    return name
}

/** POSTs to the stand-in backend the app is pointed at and returns the envelope's data. */
fun post(path: String, json: String) = OkHttpClient().newCall(
    Request.Builder().url(System.getProperty(ServerRedirect.PROPERTY) + "/business/" + path)
        .post(json.toRequestBody("application/json".toMediaType())).build()
).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }

/**
 * Runs [block] in a coroutine on the main thread and idles until it ends: Retrofit hands its
 * replies to the main looper, so blocking that thread (runBlocking) would never see them.
 */
fun <T> onMain(block: suspend () -> T): T {
    var result: Result<T>? = null
    MainScope().launch { result = runCatching { block() } }
    return idleUntil { result }.getOrThrow()
}

/** The stand-in backend for each test (BackendRule) with no wallet or PIN before or after. */
class FreshBackendRule : BackendRule() {
    override fun before() {
        super.before()
        resetWallets()
    }

    override fun after() {
        resetWallets()
        super.after()
    }
}

/** Wallets and the PIN left in singletons by earlier tests of this JVM are removed. */
fun resetWallets() = onMain {
    SecurityManager.savePinCode("")
    val wm = WalletManager.getInstance()
    wm.walletNames.toList().forEach { wm.removeWallet(RuntimeEnvironment.getApplication(), it) }
}
