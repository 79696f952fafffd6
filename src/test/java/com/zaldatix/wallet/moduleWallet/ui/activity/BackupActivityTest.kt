/*
 * Drives BackupActivity in Robolectric through its setup, caution, view and verify screens,
 * reading which screen is shown from the navigation controller in fragment_container. Each test
 * sets name and words first, either from the started intent's extras or from a wallet it creates,
 * because passCautionAndView and pickWords check the screens against them. passCautionAndView must
 * run before pickWords, since it ends on the verify screen whose three word groups pickWords
 * answers. The tests also check what comes next: Main after a new wallet's backup or a skip, and
 * no new activity after an existing wallet's backup.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.zaldatix.business.security.SecurityManager
import com.zaldatix.chain.WalletManager
import com.zaldatix.wallet.FreshBackendRule
import com.zaldatix.wallet.MainActivity
import com.zaldatix.wallet.idleUntil
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.newWalletThroughPin
import com.zaldatix.wallet.onMain
import com.zaldatix.wallet.post
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Back up a wallet's phrase through BackupActivity's four screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class BackupActivityTest {

    @get:Rule
    val backend = FreshBackendRule()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by each test that goes past the setup screen; reading this lateinit before it is set
     * throws.
     */
    private lateinit var name: String
    /**
     * The phrase split on single spaces. pickWords indexes it with a group's 1-based seq, so seq 3
     * reads words[2].
     */
    private lateinit var words: List<String>


    @Test
    fun newWalletIsBackedUpAndVerifiedThenMainOpens() {
        val splash = newWalletThroughPin()
        // Waits for the splash screen to start its next activity, whose extras carry the new
        // wallet's name and phrase; the block yields null while nothing has started yet.
        val intent = idleUntil { shadowOf(splash).nextStartedActivity }
        name = intent.getStringExtra(BackupActivity.EXTRA_NAME)!!
        words = intent.getStringExtra(BackupActivity.EXTRA_MNEMONIC)!!.split(" ")
        // setup() runs create, start and resume, so the nav host already shows its start
        // destination when the next line reads it.
        val activity = Robolectric.buildActivity(BackupActivity::class.java, intent).setup().get()
        assertEquals(R.id.backupSetupFragment, destination(activity))
        activity.findViewById<View>(R.id.tv_backup_now).performClick()
        passCautionAndView(activity)

        pickWords(activity)
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        // Splash, left resumed here (a device pauses it), may open Main too once the wallet exists:
        // the start wanted is the one that comes with this screen finishing
        val main = idleUntil { shadowOf(activity).nextStartedActivity?.takeIf { activity.isFinishing } }
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(WalletManager.getInstance().isBackedUp(name))
        val walletNo = WalletManager.getInstance().loadWalletByName(app, name).walletNo
        // The backend's record for this walletNo must show signBack as 1, so the check covers more
        // than the local backed-up flag.
        assertEquals(1, post("wallet/edit", """{"walletNo":"$walletNo"}""")["signBack"].asInt)
    }

    @Test
    fun existingWalletWrongPickShowsDialogThenRetrySucceedsWithoutMain() {
        SecurityManager.savePinCode("123456")
        name = WalletManager.getInstance().createWalletName()
        // createWallet runs on the main thread through onMain, and the string it returns is the
        // phrase.
        words = onMain { WalletManager.getInstance().createWallet(app, name, true) }.split(" ")
        // the wallet detail and wallet list screens that start this are not in the build yet
        val from = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        // start() only queues an intent on from; the BackupActivity built below is started with
        // that intent.
        BackupActivity.start(from, name, words.joinToString(" "), false, false)
        val activity = Robolectric.buildActivity(BackupActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        passCautionAndView(activity)

        pickWords(activity, wrong = true)
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        // The dialog belongs to the verify fragment, the last child of the nav host in
        // fragment_container, so it is looked up in that fragment's child manager and not in the
        // activity's.
        val verify = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.fragments.last()
        val dialog = idleUntil { verify.childFragmentManager.findFragmentByTag("MnemonicIncorrectDialog") as DialogFragment? }
        // A wrong pick leaves the wallet not backed up.
        assertFalse(WalletManager.getInstance().isBackedUp(name))
        dialog.requireDialog().findViewById<View>(R.id.tv_try_again).performClick()
        // After Try again, the test waits for the confirm button to be disabled before the second
        // round of picks; the block yields null until then.
        idleUntil { if (!activity.findViewById<View>(R.id.tv_confirm).isEnabled) true else null }

        pickWords(activity)
        Thread.sleep(500) // the confirm button ignores a tap within 500 ms of its last one
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        idleUntil { if (activity.isFinishing) true else null }
        assertTrue(WalletManager.getInstance().isBackedUp(name))
        // The screen finishes without starting another activity, unlike the new-wallet flow, which
        // opens Main.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun skipOnSetupGoesToMain() {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        // The phrase is empty because Skip is tapped on the setup screen before any words are
        // read.
        BackupActivity.start(from, "Wallet 1", "")
        val activity = Robolectric.buildActivity(BackupActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        activity.findViewById<View>(R.id.tv_skip).performClick()
        // The next started activity is read right after the tap, without any wait.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /**
     * Id of the navigation destination shown in fragment_container, or null while the graph has
     * none.
     */
    private fun destination(activity: FragmentActivity) =
        Navigation.findNavController(activity, R.id.fragment_container).currentDestination?.id

    /** Caution: accept, pass the PIN sheet; view: reveal the words and go on to verify. */
    private fun passCautionAndView(activity: FragmentActivity) {
        idleUntil { if (destination(activity) == R.id.backupCautionFragment) true else null }
        val next = activity.findViewById<View>(R.id.tv_backup_now)
        // Next stays disabled until cb_accept is checked.
        assertFalse(next.isEnabled)
        activity.findViewById<View>(R.id.cb_accept).performClick()
        next.performClick()
        // The PIN sheet is a DialogFragment in the activity's own fragment manager, found by its
        // tag.
        val pin = idleUntil { activity.supportFragmentManager.findFragmentByTag("PinCodeDialog") as DialogFragment? }
        val digits = listOf(com.dz.base.R.id.tv_digit1, com.dz.base.R.id.tv_digit2, com.dz.base.R.id.tv_digit3,
            com.dz.base.R.id.tv_digit4, com.dz.base.R.id.tv_digit5, com.dz.base.R.id.tv_digit6)
        // Taps the six digit keys in order, from tv_digit1 to tv_digit6.
        digits.forEach { pin.requireDialog().findViewById<View>(it).performClick() }

        idleUntil { if (destination(activity) == R.id.backupViewFragment) true else null }
        // Tapping v_bg shows the word grid, which must then hold one cell per phrase word.
        activity.findViewById<View>(R.id.v_bg).performClick()
        val grid = activity.findViewById<RecyclerView>(R.id.rv_mnemonic)
        assertEquals(View.VISIBLE, grid.visibility)
        assertEquals(words.size, grid.adapter!!.itemCount)
        activity.findViewById<View>(R.id.tv_backup_now).performClick()
        idleUntil { if (destination(activity) == R.id.backupVerifyFragment) true else null }
    }

    /** In each of the three groups taps the phrase's word at the group's seq, or a decoy when [wrong]. */
    private fun pickWords(activity: FragmentActivity, wrong: Boolean = false) {
        // Waits until the verify list has laid out all three groups, since getChildAt below reads
        // them by position.
        val groups = idleUntil { activity.findViewById<RecyclerView>(R.id.rv_mnemonic).takeIf { it.childCount == 3 } }
        for (i in 0 until 3) {
            val row = groups.getChildAt(i)
            // seq is the 1-based place in the phrase of the word this group asks for.
            val seq = row.findViewById<TextView>(R.id.tv_seq).text.toString().toInt()
            // When wrong is false, the option that equals the asked word is tapped; when wrong is
            // true, the first option that differs from it. first throws if no option qualifies.
            val options = row.findViewById<RecyclerView>(R.id.rv)
            (0 until options.childCount).map { options.getChildAt(it) as TextView }
                .first { (it.text == words[seq - 1]) != wrong }.performClick()
        }
    }
}
