/*
 * Covers the wallet list dialog that the home screen's avatar opens, with HomeBackendRule in
 * place. One test saves two wallets and funds only the first. It checks each row's balance, then
 * checks that tapping a row makes that wallet current both on home and in WalletManager and
 * dismisses the dialog. The other test taps a row's address to copy it, taps its backup link, and
 * taps the dialog's action button, which starts wallet setup. Rows are matched by their name text
 * among the list's bound children, so each read waits until binding has happened.
 */
package com.zaldatix.wallet.moduleWallet.ui.dialog

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Chain
import com.zaldatix.wallet.moduleWallet.HomeBackendRule
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.addressOf
import com.zaldatix.wallet.moduleWallet.faucet
import com.zaldatix.wallet.moduleWallet.homeScreen
import com.zaldatix.wallet.moduleWallet.savedWallet
import com.zaldatix.wallet.moduleWallet.tap
import com.zaldatix.wallet.moduleWallet.ui.activity.BackupActivity
import com.zaldatix.wallet.moduleWallet.ui.activity.WalletSetupActivity
import com.zaldatix.wallet.moduleWallet.ui.fragment.WalletFragment
import com.zaldatix.wallet.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyWalletDialogTest {

    @get:Rule val backend = HomeBackendRule()

    /**
     * Tapping the avatar shows the dialog as a child of the home fragment under the tag
     * "MyWalletDialog". The cast fails if the tap shows nothing.
     */
    private fun open(home: WalletFragment): MyWalletDialog {
        home.viewBind.ivAvatar.tap()
        return home.childFragmentManager.findFragmentByTag("MyWalletDialog") as MyWalletDialog
    }

    /** The list row of [name] in the dialog, once bound. */
    private fun MyWalletDialog.row(name: String): View? = binding.recyclerView.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_name).text == name }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun listsWalletsWithBalancesAndSwitchesTheCurrentOne() {
        val first = savedWallet()
        faucet(Chain.TRON, addressOf(first, Chain.TRON), "100")
        val second = savedWallet()
        val (_, home) = homeScreen()
        // The second saved wallet is current when home opens, so switching to the first row later
        // is a real change that the test can observe.
        waitUntil("the current wallet on home") { home.viewBind.tvWalletName.text == second }

        val dialog = open(home)
        // The first wallet holds 100 TRX at 0.27 USD, so 100 x 0.27 gives $27.00. Both rows must
        // be bound before either one is read.
        waitUntil("both wallets with balances") { dialog.row(first)?.text(R.id.tv_amount) == "$27.00" && dialog.row(second) != null }
        // The second wallet got no faucet, so its row shows zero.
        assertEquals("$0.00", dialog.row(second)!!.text(R.id.tv_amount))

        dialog.row(first)!!.tap()
        waitUntil("the switch") { home.viewBind.tvWalletName.text == first }
        assertEquals(first, WalletManager.instance.curWalletNameFlow.replayCache.last())
        waitUntil("the new wallet's balance") { home.viewBind.tvWalletBalance.text.toString() == "$27.00" }
        // After the switch, the dialog may still be removing or may already be detached, so either
        // state passes.
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }

    @Test
    fun copiesAnAddressAndGoesToBackupOrToWalletSetup() {
        val name = savedWallet()
        val (activity, home) = homeScreen()
        var dialog = open(home)
        waitUntil("the wallet row") { dialog.row(name) != null }

        dialog.row(name)!!.findViewById<View>(R.id.tv_address).tap()
        val clip = (Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The copied text is the wallet's address on the first Chain entry, not on TRON.
        assertEquals(addressOf(name, Chain.entries.first()), clip.getItemAt(0).text.toString())

        dialog.row(name)!!.findViewById<View>(R.id.tv_backup).tap()
        val backup = shadowOf(activity).nextStartedActivity
        assertEquals(BackupActivity::class.java.name, backup.component!!.className)

        dialog = open(home)
        dialog.binding.btnWalletAction.tap()
        // nextStartedActivity takes intents from a queue. The backup intent was already taken, so
        // this reads the setup start.
        assertEquals(WalletSetupActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
