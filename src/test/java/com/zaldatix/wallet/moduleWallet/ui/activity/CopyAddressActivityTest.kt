/*
 * Opens CopyAddressActivity from the home screen's copy icon for a saved wallet and checks that it
 * lists one address for every Chain entry. Typing in its search field filters the list, tapping a
 * row copies that row's address to the clipboard, and the clear icon brings the full list back.
 * Each step waits on what screenLines shows or on the row count, not on a fixed delay.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import android.content.ClipboardManager
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.zaldatix.chain.model.Chain
import com.zaldatix.wallet.moduleWallet.HomeBackendRule
import com.zaldatix.wallet.moduleWallet.addressOf
import com.zaldatix.wallet.moduleWallet.homeScreen
import com.zaldatix.wallet.moduleWallet.savedWallet
import com.zaldatix.wallet.moduleWallet.tap
import com.zaldatix.wallet.waitUntil
import com.zaldatix.wallet.screenLines
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CopyAddressActivityTest {

    @get:Rule val backend = HomeBackendRule()

    @Test
    fun listsEveryChainsAddressSearchesAndCopies() {
        val name = savedWallet()
        val (home, fragment) = homeScreen()
        fragment.viewBind.ivCopy.tap()
        val screen = Robolectric.buildActivity(CopyAddressActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The expected addresses, in Chain.entries order, so addresses[0] belongs to the first
        // entry.
        val addresses = Chain.entries.map { addressOf(name, it) }
        waitUntil("all addresses") { screen.screenLines().containsAll(addresses.map { "[text] $it" }) }

        screen.viewBind.etSearch.setText("TRON")
        waitUntil("the TRON row alone") { screen.viewBind.rec.childCount == 1 }
        // The single row left must show addresses[0], which holds only while TRON is the first
        // entry of Chain.
        assertEquals(addresses[0], screen.viewBind.rec.getChildAt(0).findViewById<android.widget.TextView>(com.zaldatix.wallet.moduleWallet.R.id.tv_address).text)
        screen.viewBind.rec.getChildAt(0).tap()
        val clip = (Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(addresses[0], clip.getItemAt(0).text.toString())

        screen.viewBind.etSearch.setText("no such chain")
        // Waits until none of the addresses is shown, rather than checking the row count.
        waitUntil("no address rows") { addresses.none { "[text] $it" in screen.screenLines() } }
        screen.viewBind.ivClear.tap()
        waitUntil("the whole list again") { screen.screenLines().containsAll(addresses.map { "[text] $it" }) }
        // Copying an address does not close the screen.
        assertFalse(screen.isFinishing)
    }
}
