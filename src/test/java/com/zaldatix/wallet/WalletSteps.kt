package com.zaldatix.wallet

import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.gson.JsonParser
import com.zaldatix.business.security.SecurityManager
import com.zaldatix.business.security.ui.PinCodeActivity
import com.zaldatix.chain.WalletManager
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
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

/** Wallets and the PIN left in singletons by earlier tests of this JVM are removed. */
fun resetWallets() = onMain {
    SecurityManager.savePinCode("")
    val wm = WalletManager.getInstance()
    wm.walletNames.toList().forEach { wm.removeWallet(RuntimeEnvironment.getApplication(), it) }
}
