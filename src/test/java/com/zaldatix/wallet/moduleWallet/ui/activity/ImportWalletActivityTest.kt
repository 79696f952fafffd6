/*
 * Exercises ImportWalletActivity's two kinds of input: a phrase, which becomes word chips, and a
 * private key, which needs a network choice. Input is pasted from the clipboard, typed into
 * et_input or scanned, and chooseNet walks SelectNetActivity and hands its result back with
 * receiveResult, since Robolectric does not deliver results on its own. awaitEnd waits for the
 * import screen to finish and returns the class it started, so null means it closed without
 * opening anything. The tests cover a scanned phrase, misspelled and checksum-failing phrases,
 * wallets already stored, key import, and a phrase of the wrong length or a cancelled network
 * choice.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.king.camera.scan.AnalyzeResult
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Chain
import com.zaldatix.wallet.MainActivity
import com.zaldatix.wallet.moduleWallet.BackendRule
import com.zaldatix.wallet.moduleWallet.PHRASE
import com.zaldatix.wallet.moduleWallet.PHRASE_TRON
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.latestToast
import com.zaldatix.wallet.moduleWallet.tap
import com.zaldatix.wallet.waitUntil
import com.zaldatix.wallet.onMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.web3j.utils.Numeric
import wallet.core.jni.CoinType
import wallet.core.jni.HDWallet

@RunWith(RobolectricTestRunner::class)
class ImportWalletActivityTest {

    @get:Rule
    val backend = BackendRule()

    private val app get() = Utils.getApp()
    private val manager get() = WalletManager.instance

    /** The TRON key of the standard phrase, as a user would copy it from another wallet. */
    private val tronKey = Numeric.toHexStringNoPrefix(HDWallet(PHRASE, "").getKeyForCoin(CoinType.TRON).data())

    /**
     * setup() runs create, start and resume, so the views are ready for taps.
     */
    private fun open() = Robolectric.buildActivity(ImportWalletActivity::class.java).setup().get()

    /**
     * The clipboard is filled first because tapping tv_paste_clear pastes its content; the clip
     * label is empty.
     */
    private fun Activity.paste(text: String) {
        app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", text))
        findViewById<View>(R.id.tv_paste_clear).tap()
    }

    private fun Activity.words(): RecyclerView = findViewById(R.id.rec)
    private fun Activity.error(): TextView = findViewById(R.id.tv_error)
    private fun Activity.importButton(): View = findViewById(R.id.btn_import)

    /**
     * Returns the class name of the activity started on finishing, or null when the screen closes
     * without starting one.
     */
    private fun Activity.awaitEnd(): String? {
        waitUntil("import to end") { isFinishing }
        return shadowOf(this).nextStartedActivity?.component?.className
    }

    /** Taps import, picks [chain] on the network list it opens, and hands the choice back. */
    private fun Activity.chooseNet(chain: String) {
        // Import stays disabled until the key has been checked, so the tap waits for it.
        waitUntil("key accepted") { importButton().isEnabled }
        importButton().tap()
        val intent = shadowOf(this).nextStartedActivity
        val nets = Robolectric.buildActivity(SelectNetActivity::class.java, intent).setup().get()
        val list = nets.findViewById<RecyclerView>(R.id.rv_net)
        val names = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_net_name).text.toString()
        }
        // The list offers exactly these three chains, in this order; names.indexOf relies on that
        // to find the row to tap.
        assertEquals(listOf("TRON", "TON", "Solana"), names)
        // Tapping a row picks that chain and finishes the list with the choice as its result.
        list.findViewHolderForAdapterPosition(names.indexOf(chain))!!.itemView.performClick()
        assertTrue(nets.isFinishing)
        shadowOf(this).receiveResult(intent, shadowOf(nets).resultCode, shadowOf(nets).resultIntent)
    }

    @Test
    fun scannedPhraseBecomesWordChipsAndImportsTheWallet() {
        val activity = open()
        // The camera permission is granted before the scan icon is tapped, so the scanner can be
        // started.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity.findViewById<View>(R.id.iv_scan).tap()
        val scanIntent = shadowOf(activity).nextStartedActivity
        val scan = Robolectric.buildActivity(ScanQRCodeActivity::class.java, scanIntent).setup().get()
        // Feeds the phrase to the scanner as a QR result, with no camera frame.
        scan.cameraScan.dispatchResult(AnalyzeResult(Result(PHRASE, null, null, BarcodeFormat.QR_CODE)))
        assertTrue(scan.isFinishing)
        shadowOf(activity).receiveResult(scanIntent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        // Twelve chips, one for each word of the phrase.
        waitUntil("word chips") { activity.words().adapter?.itemCount == 12 }

        // Once the chips are shown, the free text input is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.et_input).visibility)
        // Position 11 is the last of the twelve chips and holds the phrase's final word.
        assertEquals("about", activity.words().findViewHolderForAdapterPosition(11)!!.itemView.findViewById<EditText>(R.id.et_word).text.toString())
        activity.importButton().tap()

        assertEquals(MainActivity::class.java.name, activity.awaitEnd())
        assertEquals(app.getString(CommonRes.R.string.import_wallet_success), latestToast())
        // single() also checks that the import stored exactly one wallet.
        val name = manager.walletNames.single()
        assertEquals(PHRASE_TRON, manager.getAddress(app, name, Chain.TRON))
        // posted to the backend: only wallets it numbered are kept
        assertTrue(manager.loadWalletByName(app, name).walletNo.isNotEmpty())
        assertTrue(manager.isBackedUp(name))
        // The imported wallet becomes the current one; the last value in replayCache is the latest
        // name emitted.
        waitUntil("current wallet") { manager.curWalletNameFlow.replayCache.lastOrNull() == name }
    }

    @Test
    fun badWordsAndBadChecksumAreRefused() {
        val activity = open()
        // Replaces the last word with a misspelling: "x y z" becomes "x y abuot".
        activity.paste(PHRASE.replaceAfterLast(' ', "abuot"))
        waitUntil("word chips") { activity.words().adapter?.itemCount == 12 }
        // An unknown word shows the error at once and keeps import disabled.
        assertEquals(app.getString(CommonRes.R.string.mnemonic_error_retry), activity.error().text.toString())
        assertEquals(View.VISIBLE, activity.error().visibility)
        assertFalse(activity.importButton().isEnabled)

        // correcting the chip (the word ends with a space) lets the phrase through the word check
        val chip = activity.words().findViewHolderForAdapterPosition(11)!!.itemView.findViewById<EditText>(R.id.et_word)
        chip.setText("abandon ")
        waitUntil("chip replaced") { activity.importButton().isEnabled }
        assertEquals(View.GONE, activity.error().visibility)
        // twelve dictionary words whose checksum fails: the phrase check refuses it
        activity.importButton().tap()
        waitUntil("phrase error") { activity.error().visibility == View.VISIBLE }
        assertEquals(app.getString(CommonRes.R.string.mnemonic_error_retry), activity.error().text.toString())
        // A refused phrase stores no wallet and starts nothing.
        assertTrue(manager.walletNames.isEmpty())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aWalletAlreadyThereIsRefusedAsPhraseAndAsItsKeyOnItsChain() {
        // Stores the phrase's wallet directly; the imports below collide with it.
        onMain { manager.importWallet(app, PHRASE, autoSave = true) }

        val byPhrase = open()
        byPhrase.paste(PHRASE)
        // Waits until the chips are displayed before tapping import.
        waitUntil("phrase checked") { byPhrase.words().isShown }
        byPhrase.importButton().tap()
        // The screen finishes but starts no activity.
        assertNull(byPhrase.awaitEnd())
        assertEquals(app.getString(CommonRes.R.string.wallet_already_exists), latestToast())

        // the TRON key that wallet derives, imported on TRON
        val byKey = open()
        byKey.paste(tronKey)
        byKey.chooseNet("TRON")
        assertNull(byKey.awaitEnd())
        assertEquals(app.getString(CommonRes.R.string.wallet_already_exists), latestToast())
        // Both refusals leave the single stored wallet.
        assertEquals(1, manager.walletNames.size)

        // the same key on another chain is another wallet
        val onSolana = open()
        onSolana.paste(tronKey)
        onSolana.chooseNet("Solana")
        assertEquals(MainActivity::class.java.name, onSolana.awaitEnd())
        // last() is the wallet just added from the key.
        val keyWallet = manager.walletNames.last()
        // Its Solana address is the one Chain.SOLANA derives from the same key.
        assertEquals(Chain.SOLANA.getAddress(tronKey), manager.getAddress(app, keyWallet, Chain.SOLANA))
    }

    @Test
    fun privateKeyImportsOnTheChosenNetwork() {
        val activity = open()
        activity.paste(tronKey)
        // A key produces no chips, so the text stays in et_input.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.et_input).visibility)
        activity.chooseNet("TRON")

        assertEquals(MainActivity::class.java.name, activity.awaitEnd())
        val name = manager.walletNames.single()
        // The stored wallet is marked as imported from a private key.
        assertTrue(manager.isImportedFromPrivateKey(name))
        assertEquals(PHRASE_TRON, manager.getAddress(app, name, Chain.TRON))
        assertTrue(manager.loadWalletByName(app, name).walletNo.isNotEmpty())
        // a key wallet has the one chain it was imported on
        assertTrue(runCatching { manager.getAddress(app, name, Chain.SOLANA) }.isFailure)
    }

    @Test
    fun aPhraseOfWrongLengthGetsTheKeyErrorAndNoNetworkChoiceImportsNothing() {
        val activity = open()
        // substringAfter(' ') drops the first word, leaving eleven words.
        activity.findViewById<EditText>(R.id.et_input).setText(PHRASE.substringAfter(' '))
        waitUntil("input checked") { activity.importButton().isEnabled }
        activity.importButton().tap()
        // Eleven words are checked as a key and fail with the key error, so no network list opens.
        assertEquals(app.getString(CommonRes.R.string.private_key_error_retry), activity.error().text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)

        // a network list left without a choice imports nothing
        activity.findViewById<EditText>(R.id.et_input).setText(tronKey)
        waitUntil("key accepted") { activity.importButton().isEnabled }
        activity.importButton().tap()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SelectNetActivity::class.java.name, intent.component!!.className)
        // Hands back a cancelled result with no intent, as when the user leaves the list without a
        // choice.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null)
        waitUntil("nothing") { true }
        // After the cancelled choice the screen stays open and no wallet is stored.
        assertFalse(activity.isFinishing)
        assertTrue(manager.walletNames.isEmpty())
    }
}
