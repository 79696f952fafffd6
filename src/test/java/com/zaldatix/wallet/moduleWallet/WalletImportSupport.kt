package com.zaldatix.wallet.moduleWallet

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.zaldatix.chain.WalletManager
import com.zaldatix.wallet.onMain
import network.ServerRedirect
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.server.StubServer

/** The standard BIP39 test phrase and its standard TRON address (m/44'/195'/0'/0/0). */
const val PHRASE = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"
const val PHRASE_TRON = "TUEZSdKsoDHQMeZwihtdoBiN46zxhGWYdH"

/**
 * The stand-in backend for each test, with the app pointed at it. WalletManager is one instance per
 * test run, so wallets left by earlier tests are removed through its own removeWallet first.
 */
open class BackendRule : ExternalResource() {
    private lateinit var server: StubServer

    override fun before() {
        server = StubServer.start("127.0.0.1", 0, 0)
        System.setProperty(ServerRedirect.PROPERTY, "http://127.0.0.1:${server.port()}")
        val manager = WalletManager.instance
        manager.walletNames.toList().forEach { runCatching { onMain { manager.removeWallet(Utils.getApp(), it) } } }
    }

    override fun after() {
        System.clearProperty(ServerRedirect.PROPERTY)
        server.stop()
    }
}

private var lastTap = 0L

/** A user's tap, at least 500 ms after the last one (the app drops quicker taps): only an enabled view takes it. */
fun View.tap() {
    Thread.sleep((lastTap + 510 - System.currentTimeMillis()).coerceAtLeast(0))
    assertTrue("$this is disabled", isEnabled)
    lastTap = System.currentTimeMillis()
    performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The text of the last toast (Toaster shows its styled ones with their own view). */
fun latestToast(): String? = ShadowToast.getLatestToast()?.let { toast ->
    toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
}
