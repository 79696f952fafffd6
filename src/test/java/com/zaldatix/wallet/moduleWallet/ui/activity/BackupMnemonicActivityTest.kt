/*
 * Creates a wallet, opens BackupMnemonicActivity with its name and phrase, and reads the screen as
 * text lines from screenLines, each prefixed with "[text] ". Cells are found as lines of exactly
 * two digits, with each word on the line right after its number, so the checks rely on that order
 * in the rendered list. The test then checks that the copy action puts the whole phrase on the
 * clipboard and that Continue finishes the screen.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zaldatix.chain.WalletManager
import com.zaldatix.wallet.FreshBackendRule
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.onMain
import com.zaldatix.wallet.screenLines
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The recovery phrase screen shows a saved wallet's words in order and copies them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp") // all 24 words fit on screen
class BackupMnemonicActivityTest {

    @get:Rule
    val backend = FreshBackendRule()


    @Test
    fun showsAndCopiesThePhrase() {
        val app = RuntimeEnvironment.getApplication()
        val wm = WalletManager.getInstance()
        val name = wm.createWalletName()
        onMain { wm.createWallet(app, name, true) }
        // The phrase read back from storage is the expected text both on screen and on the
        // clipboard.
        val mnemonic = wm.getMnemonic(app, name)

        // no screen of the first commit starts it: opened here through its own start()
        val from = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        BackupMnemonicActivity.start(from, name, mnemonic)
        val activity = Robolectric.buildActivity(BackupMnemonicActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

        val lines = activity.screenLines()
        assertTrue(lines.toString(), "[text] $name" in lines)
        // A child count of 24 in rv means every cell was laid out at once.
        assertEquals(24, activity.findViewById<RecyclerView>(R.id.rv).childCount)
        // each cell shows its number, 01 to 24, then its word
        val shown = lines.map { it.removePrefix("[text] ") }
        // Indices of the two-digit lines: for lines "01", w1, "02", w2 they are 0 and 2, and index
        // + 1 then gives w1 and w2.
        val cells = shown.indices.filter { shown[it].matches(Regex("\\d\\d")) }
        assertEquals((1..24).map { "%02d".format(it) }, cells.map { shown[it] })
        assertEquals(mnemonic.split(" "), cells.map { shown[it + 1] })

        activity.findViewById<View>(R.id.tv_copy_action).performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The clipboard must hold the phrase exactly as stored, spaces included.
        assertEquals(mnemonic, clip.getItemAt(0).text.toString())
        activity.findViewById<View>(R.id.tv_continue).performClick()
        // Continue closes the screen.
        assertTrue(activity.isFinishing)
    }
}
