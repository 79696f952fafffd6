/*
 * Covers the address book. The first test adds an entry whose address the server checks, then
 * picks that entry from Send. The second covers the add screen's errors for a taken name, a taken
 * address and an address the server rejects, then renames and deletes an entry. setUp creates the
 * sender and receiver wallets on the backend that BackendRule starts, and keeps the receiver's
 * TRON address as the entry's address. Screens the app starts are built from their intents, and
 * results go back through receiveResult, because Robolectric does not run started activities
 * itself.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dz.address.AddressBookUtils
import com.zaldatix.chain.model.Chain
import com.zaldatix.wallet.moduleWallet.BackendRule
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.address
import com.zaldatix.wallet.moduleWallet.nativeToken
import com.zaldatix.wallet.moduleWallet.senderAndReceiver
import com.zaldatix.wallet.moduleWallet.startedFrom
import com.zaldatix.wallet.moduleWallet.tap
import com.zaldatix.wallet.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AddressBookActivityTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Set in setUp; both tests use this address for the entry.
     */
    private lateinit var receiver: String

    @Before
    fun setUp() {
        senderAndReceiver()
        receiver = address("receiver", Chain.TRON)
    }

    /**
     * A null argument leaves that field unchanged, so the edit test can change only the name.
     */
    private fun AddressBookAddActivity.fill(name: String?, address: String?) {
        name?.let { findViewById<EditText>(R.id.et_address_name).setText(it) }
        address?.let { findViewById<EditText>(R.id.et_address).setText(it) }
    }

    /**
     * Waits until position 0 is bound and returns its view, the first entry.
     */
    private fun RecyclerView.firstRow(): View {
        waitUntil("the list") { findViewHolderForAdapterPosition(0) != null }
        return findViewHolderForAdapterPosition(0)!!.itemView
    }

    /**
     * An entry added from the book (its address checked by the server) is offered
     * when Send opens the book for the token's chain, and picking it fills Send's address with the
     * entry's name shown.
     */
    @Test
    fun addedEntryIsPickedForSend() {
        val book = startedFrom<AddressBookActivity> { AddressBookActivity.startAddressBook(it) }
        // performClick, unlike tap, skips the enabled check, the delay and the looper idle; only
        // the started intent is needed here.
        book.findViewById<View>(R.id.tv_add_address).performClick()
        val add = Robolectric.buildActivity(AddressBookAddActivity::class.java, shadowOf(book).nextStartedActivity).setup().get()
        add.fill("Alice", receiver)
        val confirm = add.findViewById<View>(R.id.tv_confirm)
        // Confirm turns on only after the server has checked the address, so the wait must come
        // before the tap.
        waitUntil("the address check") { confirm.isEnabled }
        confirm.tap()
        // A finishing add screen means the entry was saved.
        waitUntil("the save") { add.isFinishing }

        // Send is opened for TRON's native token, so the book it opens is for TRON, where Alice is
        // saved.
        val send = startedFrom<SendActionActivity> { SendActionActivity.start(it, nativeToken(Chain.TRON, "TRX", 6), "sender") }
        // the screen shows its token (clearing the address field) before a user picks an address
        waitUntil("the token shown") { send.findViewById<TextView>(R.id.tvTokenName).text.isNotEmpty() }
        send.findViewById<View>(R.id.ivAddressBook).performClick()
        val pick = shadowOf(send).nextStartedActivityForResult
        // The picker is built from Send's request intent, not the book opened earlier.
        val picker = Robolectric.buildActivity(AddressBookActivity::class.java, pick.intent).setup().get()
        picker.findViewById<RecyclerView>(R.id.rv_chain).firstRow().performClick()
        // The picker's result code and intent go back to Send, as the framework would deliver
        // them.
        shadowOf(send).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals(receiver, send.findViewById<EditText>(R.id.etAddress).text.toString())
        val label = send.findViewById<TextView>(R.id.tvAddressBook)
        // The entry's name appears after the address, so it is waited for.
        waitUntil("the entry's name") { label.text.toString() == "Alice" }
    }

    /**
     * Errors and edits: a name or an address already in the book and an address the server
     * rejects each show their error with Confirm off; an entry is renamed, then deleted.
     */
    @Test
    fun duplicatesAndBadAddressAreRefusedThenEditAndDelete() {
        // Alice is saved straight into the book, so the add screen finds both her name and her
        // address taken.
        AddressBookUtils.saveAddress(receiver, "Alice", Chain.TRON.chain)
        val add = startedFrom<AddressBookAddActivity> { AddressBookAddActivity.startAddressBookAdd(it) }
        val addressError = add.findViewById<TextView>(R.id.tv_address_error)
        add.fill("Alice", receiver)
        // The name error shows at once; the address error comes only after the server's check.
        assertEquals(add.getString(CommonRes.R.string.address_name_exist_hint), add.findViewById<TextView>(R.id.tv_address_name_error).text.toString())
        waitUntil("the duplicate address") { addressError.text.toString() == add.getString(CommonRes.R.string.address_exist_hint) }
        add.fill("Carol", "TXyzNotARealTronAddress00000000000")
        // The wait ends when a visible error other than the duplicate message shows, so whatever
        // text the server's rejection gives is accepted.
        waitUntil("the server's verdict") { addressError.text.toString() != add.getString(CommonRes.R.string.address_exist_hint) && addressError.visibility == View.VISIBLE }
        assertFalse(add.findViewById<View>(R.id.tv_confirm).isEnabled)

        // Starting with Alice's name edits her entry instead of adding one.
        val edit = startedFrom<AddressBookAddActivity> { AddressBookAddActivity.startAddressBookAdd(it, "Alice") }
        edit.fill("Bob", null)
        val save = edit.findViewById<View>(R.id.tv_confirm)
        waitUntil("the address check") { save.isEnabled }
        save.tap()
        waitUntil("the save") { edit.isFinishing }
        // One entry, Bob, with the address unchanged: the rename replaced Alice and added nothing.
        assertEquals(listOf("Bob" to receiver), AddressBookUtils.getAddressBookList().map { it.name to it.address })

        val delete = startedFrom<AddressBookAddActivity> { AddressBookAddActivity.startAddressBookAdd(it, "Bob") }
        delete.findViewById<View>(R.id.tv_delete).tap()
        // Delete asks first; its dialog's confirm button carries out the delete.
        ShadowDialog.getLatestDialog().findViewById<View>(com.dz.base.R.id.dialogSureBtn).performClick()
        waitUntil("the delete") { delete.isFinishing }
        // After the delete the book is empty.
        assertEquals(emptyList<Any>(), AddressBookUtils.getAddressBookList())
    }
}
