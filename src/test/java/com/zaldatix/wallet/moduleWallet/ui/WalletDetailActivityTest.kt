/*
 * Exercises the wallet detail screen as reached from Settings: renaming a wallet, exporting a
 * chain's private key behind the PIN, and removing a wallet in two cases, backed up and last.
 * setUp gives each test a new user security state with the PIN 135790. Every wrong-PIN step uses
 * 000000. tearDown removes the wallets off the main thread and resets security, because
 * WalletManager and SecurityManager live across tests. Sheets are looked up by fragment tag after
 * a tap, and each next activity comes from the intent its screen started.
 */
package com.zaldatix.wallet.moduleWallet.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.Utils
import com.zaldatix.business.security.SecurityManager
import com.zaldatix.business.security.enterPin
import com.zaldatix.business.security.newUserSecurity
import com.zaldatix.business.setting.ui.PinCodeDialog
import com.zaldatix.business.setting.openNext
import com.zaldatix.business.setting.ui.activity.SettingActivity
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Chain
import com.zaldatix.wallet.MainActivity
import com.zaldatix.wallet.SplashActivity
import com.zaldatix.wallet.moduleWallet.BackendRule
import com.zaldatix.wallet.moduleWallet.PHRASE
import com.zaldatix.wallet.moduleWallet.latestToast
import com.zaldatix.wallet.moduleWallet.offMain
import com.zaldatix.wallet.moduleWallet.savedWallet
import com.zaldatix.wallet.moduleWallet.tap
import com.zaldatix.wallet.moduleWallet.ui.activity.BackupActivity
import com.zaldatix.wallet.moduleWallet.ui.activity.PrivateKeyExportActivity
import com.zaldatix.wallet.moduleWallet.ui.dialog.WalletDeleteAttentionDialog
import com.zaldatix.wallet.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WalletDetailActivityTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * A getter, so every use reads WalletManager.instance afresh.
     */
    private val manager get() = WalletManager.instance

    @Before
    fun setUp() {
        // Security is reset before the PIN is saved, so 135790 is the only PIN any entry is
        // checked against.
        newUserSecurity()
        SecurityManager.savePinCode("135790")
    }

    /** WalletManager and SecurityManager outlive a test: drop its wallets and PIN. */
    @After
    fun tearDown() {
        // toList copies the names so removals don't change what is iterated; runCatching keeps one
        // failed removal from stopping the rest.
        offMain("wallets removed") { manager.walletNames.toList().forEach { runCatching { manager.removeWallet(Utils.getApp(), it) } } }
        newUserSecurity()
    }

    /** Settings -> Wallet, as a user reaches the detail screen. */
    private fun detailFromSettings(): WalletDetailActivity {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.viewBind.tvWallet.tap()
        // openNext gives the WalletDetailActivity started by the Wallet row's tap.
        return settings.openNext(WalletDetailActivity::class.java)
    }

    /**
     * Returns null when no fragment holds the tag; the rename test uses that to see the sheet
     * closed.
     */
    private fun WalletDetailActivity.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag)

    /**
     * The cast fails the test if no PIN sheet is showing.
     */
    private fun WalletDetailActivity.pinSheet() = dialog("PinCodeDialog") as PinCodeDialog

    /** The name sheet refuses a name another wallet has (any case), then renames, here and in the manager. */
    @Test
    fun renameRefusesATakenNameThenRenames() {
        val other = savedWallet()
        // Saved last, this is the wallet the detail screen shows, as the next assert checks.
        val name = savedWallet()
        val detail = detailFromSettings()
        assertEquals(name, detail.viewBind.tvNameValue.text.toString())

        detail.viewBind.tvName.tap()
        val sheet = detail.dialog("WalletNameDialog") as WalletNameDialog
        // The other wallet's name in upper case checks that the taken-name test ignores case.
        sheet.binding.setName.setText(other.uppercase())
        sheet.binding.tvSave.tap()
        assertEquals(detail.getString(CommonRes.R.string.setting_modify_wallet_name_error), sheet.binding.tvError.text.toString())
        // After the refusal the sheet stays open with its error.
        assertTrue(sheet.isAdded)

        sheet.binding.setName.setText("Savings")
        sheet.binding.tvSave.tap()
        waitUntil("renamed") { detail.viewBind.tvNameValue.text.toString() == "Savings" }
        assertNull(detail.dialog("WalletNameDialog"))
        // The rename replaces the old name in the manager rather than adding a third.
        assertEquals(setOf(other, "Savings"), manager.walletNames.toSet())
        assertEquals("Savings", manager.curWalletNameFlow.replayCache.last())
        assertEquals(detail.getString(CommonRes.R.string.wallet_modify_name_success), latestToast())
    }

    /** A chain's key opens only after the PIN (a wrong one opens nothing), masked until asked, with its QR, and copied. */
    @Test
    fun exportShowsTheKeyAfterThePin() {
        val name = savedWallet()
        val detail = detailFromSettings()
        detail.viewBind.tvPrivateKey.tap()
        val keys = detail.openNext(PrivateKeyActivity::class.java)
        val list = keys.viewBind.rvKeys
        // Waits for one row per Chain entry and for row 0 to be laid out, since its view is tapped
        // next.
        waitUntil("keys listed") { list.adapter!!.itemCount == Chain.entries.size && list.findViewHolderForAdapterPosition(0) != null }

        list.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        val sheet = keys.supportFragmentManager.findFragmentByTag("PinCodeDialog") as PinCodeDialog
        enterPin(sheet.binding.root, "000000")
        // A null next intent shows the wrong PIN started nothing.
        assertNull(shadowOf(keys).nextStartedActivity)
        enterPin(sheet.binding.root, "135790")
        val export = keys.openNext(PrivateKeyExportActivity::class.java)

        val chain = Chain.entries[0]
        // The expected key is the first chain's key from the manager, without a leading 0x.
        val key = manager.getPrivateKey(Utils.getApp(), name, chain).removePrefix("0x")
        // The key stays masked until the QR button is tapped.
        assertEquals("************", export.viewBind.stvPrivateKey.text.toString())
        export.viewBind.stvViewQr.tap()
        assertEquals(key, export.viewBind.stvPrivateKey.text.toString())
        // The QR image is drawn asynchronously, after the key text is already shown.
        waitUntil("QR drawn") { export.viewBind.ivQrCode.drawable != null }

        export.viewBind.stvCopy.tap()
        val clipboard = export.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(key, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /** Removing a backed-up wallet asks to confirm and for the PIN (a wrong one removes nothing); with another wallet left, Home opens on it. */
    @Test
    fun removeABackedUpWalletGoesHomeToTheOther() {
        val other = savedWallet()
        // The import runs off the main thread; it needs the current wallet set and its flow
        // updated before the detail screen opens.
        offMain("imported") { manager.importWallet(Utils.getApp(), "Imported", PHRASE, autoSave = true) }
        manager.setCurrentWallet("Imported")
        waitUntil("imported current") { manager.curWalletNameFlow.replayCache.last() == "Imported" }
        val detail = detailFromSettings()

        detail.viewBind.stvRemove.tap()
        val ask = detail.dialog("WalletDeleteAttentionDialog") as WalletDeleteAttentionDialog
        // A backed-up wallet gets the plain confirm text, not the backup tip checked in the last
        // test.
        assertEquals(detail.getString(CommonRes.R.string.wallet_setting_remove_confirm), ask.binding.tvContent.text.toString())
        ask.binding.tvConfirm.tap()
        enterPin(detail.pinSheet().binding.root, "000000")
        // After the wrong PIN both wallets are still there.
        assertEquals(setOf(other, "Imported"), manager.walletNames.toSet())

        enterPin(detail.pinSheet().binding.root, "135790")
        waitUntil("removed") { detail.isFinishing }
        assertEquals(setOf(other), manager.walletNames.toSet())
        // With "Imported" gone, the remaining wallet becomes current and Home is started.
        assertEquals(other, manager.curWalletNameFlow.replayCache.last())
        assertEquals(MainActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    /** The last wallet, not backed up: the sheet offers a backup first; "remove anyway" and the PIN remove it and relaunch to Splash. */
    @Test
    fun removingTheLastWalletRelaunchesSplash() {
        savedWallet()
        val detail = detailFromSettings()

        detail.viewBind.stvRemove.tap()
        var ask = detail.dialog("WalletDeleteAttentionDialog") as WalletDeleteAttentionDialog
        // For a wallet not backed up, the sheet shows the backup tip, and Confirm leads to
        // BackupActivity instead of removing.
        assertEquals(detail.getString(CommonRes.R.string.wallet_setting_remove_not_backup_tip), ask.binding.tvContent.text.toString())
        ask.binding.tvConfirm.tap()
        assertEquals(BackupActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)

        detail.viewBind.stvRemove.tap()
        ask = detail.dialog("WalletDeleteAttentionDialog") as WalletDeleteAttentionDialog
        // Cancel is the path that goes on to removal; the PIN sheet follows.
        ask.binding.tvCancel.tap()
        enterPin(detail.pinSheet().binding.root, "135790")
        waitUntil("removed") { detail.isFinishing }
        assertTrue(manager.walletNames.isEmpty())
        val relaunch = shadowOf(detail).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, relaunch.component!!.className)
        // Only the two task flags are masked and compared, so other flags on the relaunch intent
        // don't matter.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, relaunch.flags and (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
