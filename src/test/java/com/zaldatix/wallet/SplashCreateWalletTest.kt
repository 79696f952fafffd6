package com.zaldatix.wallet

import android.view.View
import com.dz.user.UserManager
import com.zaldatix.chain.WalletManager
import com.zaldatix.wallet.moduleWallet.ui.activity.BackupActivity
import network.ServerRedirect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wallet.core.jni.CoinType
import wallet.core.jni.HDWallet

/** Splash's New wallet, after the PIN is created, makes a 24-word wallet and opens its backup. */
@RunWith(RobolectricTestRunner::class)
class SplashCreateWalletTest {

    @get:Rule
    val backend = FreshBackendRule()


    @Test
    fun newWalletAfterPinIsDerivedSavedPostedAndOpensBackup() {
        val splash = newWalletThroughPin()
        // Wallet creation ends off the main thread, so the looper is idled until Splash has
        // started something, which must be the backup screen.
        val backup = idleUntil { shadowOf(splash).nextStartedActivity }
        assertEquals(BackupActivity::class.java.name, backup.component!!.className)

        val name = backup.getStringExtra(BackupActivity.EXTRA_NAME)!!
        val mnemonic = backup.getStringExtra(BackupActivity.EXTRA_MNEMONIC)!!
        assertEquals(24, mnemonic.split(" ").size)
        // The rule emptied earlier wallets, so only the new one may exist.
        assertEquals(setOf(name), WalletManager.getInstance().walletNames)
        val wm = WalletManager.getInstance()
        assertEquals(mnemonic, wm.getMnemonic(splash, name))

        // what the backend holds for the wallet is what the stand-in derives from the phrase
        // (Solana on the m/44'/501'/0'/0' path SolanaChainAdapter names)
        val hd = HDWallet(mnemonic, "")
        val expected = mapOf(
            "TRON" to hd.getAddressForCoin(CoinType.TRON),
            "TON" to hd.getAddressForCoin(CoinType.TON),
            "SOL" to CoinType.SOLANA.deriveAddress(hd.getKey(CoinType.SOLANA, "m/44'/501'/0'/0'")),
        )
        val walletNo = wm.loadWalletByName(splash, name).walletNo
        // The backend is asked by the saved wallet number; its address entries become
        // chain-to-address pairs compared with the local derivation.
        val held = post("wallet/query", """{"walletNo":"$walletNo","currency":"USD"}""")
            .getAsJsonArray("addresses").associate { it.asJsonObject["chain"].asString to it.asJsonObject["address"].asString }
        assertEquals(expected, held)
        // the user id is the one the backend binds to the TRON address
        assertEquals(post("wallet/getUserIdByAddress", """{"address":"${expected["TRON"]}"}""")["userId"].asString, UserManager.getUserId())
    }

    @Test
    fun backendDownSavesNothingAndHidesSpinner() {
        // Port 1 on the loopback address normally has no listener, so each request fails to
        // connect.
        System.setProperty(ServerRedirect.PROPERTY, "http://127.0.0.1:1")
        val splash = newWalletThroughPin()
        val loading = splash.findViewById<View>(R.id.layout_create_wallet_loading)
        assertEquals(View.VISIBLE, loading.visibility)
        // The spinner must go from visible to GONE once the failed request returns, within
        // idleUntil's 30 seconds.
        idleUntil { if (loading.visibility == View.GONE) true else null }
        assertTrue(WalletManager.getInstance().walletNames.isEmpty())
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
