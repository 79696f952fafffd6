/*
 * Drives the send screen under Robolectric against the backend from BackendRule, with the "sender"
 * and "receiver" wallets prepared before every test. Each test funds the sender through faucet,
 * opens the screen with openSend, fills the address and amount, and then polls with waitUntil
 * before each tap, because the checks, fee and fiat value arrive after the text changes. The
 * shared flow sendsAndBothSidesSeeIt follows one transfer through the confirm sheet and the PIN
 * sheet, then reads balances and histories back from the server. The other tests stop a send at
 * one guard each: a rejected address, too large an amount, a fee shortfall or a blacklisted
 * address.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.braravel.base.ext.formatBigDecimal
import com.king.camera.scan.CameraScan
import com.zaldatix.chain.CurrencyUtils
import com.zaldatix.business.security.enterPin
import com.zaldatix.business.setting.ui.PinCodeDialog
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.Coin
import com.zaldatix.chain.model.Token
import com.zaldatix.chain.model.api.EditTokenBody
import com.zaldatix.chain.network.WalletApi
import com.zaldatix.wallet.moduleWallet.BackendRule
import com.zaldatix.wallet.moduleWallet.PIN
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.address
import com.zaldatix.wallet.moduleWallet.balanceOf
import com.zaldatix.wallet.moduleWallet.faucet
import com.zaldatix.wallet.moduleWallet.latestToast
import com.zaldatix.wallet.moduleWallet.nativeToken
import com.zaldatix.wallet.moduleWallet.pickToSend
import com.zaldatix.wallet.moduleWallet.senderAndReceiver
import com.zaldatix.wallet.moduleWallet.startedFrom
import com.zaldatix.wallet.moduleWallet.tap
import com.zaldatix.wallet.moduleWallet.ui.dialog.SendConfirmDialog
import com.zaldatix.wallet.waitUntil
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SendActionActivityTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Runs senderAndReceiver before every test; the wallet names "sender" and "receiver" passed to
     * address, balanceOf and openSend below rely on it.
     */
    @Before
    fun setUp() = senderAndReceiver()

    /**
     * Every screen opened here sends from the wallet named "sender", so every faucet call in this
     * class funds that wallet's address.
     */
    private fun openSend(token: Token): SendActionActivity =
        startedFrom { SendActionActivity.start(it, token, "sender") }

    private fun SendActionActivity.text(id: Int) = findViewById<TextView>(id)

    /**
     * Both fields are set with plain setText; any check this triggers finishes later, so callers
     * wait on Confirm's enabled state rather than asserting at once.
     */
    private fun SendActionActivity.fill(to: String, amount: String) {
        findViewById<EditText>(R.id.etAddress).setText(to)
        findViewById<EditText>(R.id.etPrice).setText(amount)
    }

    /**
     * Returns null until the sheet has been added under its tag, which is why callers poll for its
     * view before touching its binding.
     */
    private fun SendActionActivity.confirmDialog() =
        supportFragmentManager.findFragmentByTag("SendConfirmDialog") as SendConfirmDialog?

    /**
     * The funded sender picks the token among those with a balance, fills address and amount,
     * the checks pass, the confirm sheet shows the transfer, the PIN sheet lets it through, the
     * adapter signs and the server applies it: the receiver holds the amount, the sender paid
     * amount and fee, both histories list it, and the transaction detail opens.
     */
    private fun sendsAndBothSidesSeeIt(chain: Chain, contract: String, funded: String, amount: String) {
        // The sender is funded before pickToSend, which picks among the tokens that hold a
        // balance.
        faucet(chain, address("sender", chain), funded)
        val token = pickToSend(chain)
        val to = address("receiver", chain)
        val send = openSend(token)
        // The available-balance line must name the token's contract, for example "TRX" in
        // sendOnTron.
        assertTrue(send.text(R.id.tvAbleBalance).text.contains(contract))

        send.fill(to, amount)
        val confirm = send.findViewById<View>(R.id.tv_confirm)
        // Confirm is enabled only after the address check passes, so polling it is how the test
        // waits for that check.
        waitUntil("the address check") { confirm.isEnabled }
        // the amount's fiat value at the server's rate
        val fiat = token.coin.currentRate * BigDecimal(amount)
        waitUntil("the fiat value") { send.text(R.id.tvCurrency).text.toString() == "${CurrencyUtils.currencySymbol} ${fiat.formatBigDecimal()}" }
        confirm.tap()
        waitUntil("the confirm sheet") { send.confirmDialog()?.view != null }
        val sheet = send.confirmDialog()!!
        // The amount appears exactly as typed, for example "3000.5", followed by a space and the
        // coin's name.
        assertEquals("$amount ${token.coin.name}", sheet.binding.tvAmount.text.toString())
        // The expected text is built with the sheet's own shortenAddress, so the test does not
        // depend on how many characters it keeps.
        assertEquals(SendConfirmDialog.shortenAddress(to), sheet.binding.tvReceiveAddress.text.toString())
        if (chain == Chain.SOLANA) {
            // Solana's fee levels (blockchain/feeLevel): a faster level adds a larger priority fee
            waitUntil("the fee levels") { sheet.binding.clFee.visibility == View.VISIBLE }
            sheet.binding.vFeeLow.tap()
            val low = sheet.binding.tvGasFeeValue.text.toString()
            sheet.binding.vFeeHigh.tap()
            // Both fee texts end in "SOL", which is stripped before parsing; the low fee is the
            // failure message, and the high level must cost strictly more.
            assertTrue(low, BigDecimal(sheet.binding.tvGasFeeValue.text.removeSuffix("SOL").toString()) > BigDecimal(low.removeSuffix("SOL")))
        }

        sheet.binding.confirmAction.tap()
        // Confirming on the sheet adds the PIN sheet under the tag "PinCodeDialog"; entering PIN
        // there lets the transfer go ahead.
        val pin = send.supportFragmentManager.findFragmentByTag("PinCodeDialog") as PinCodeDialog
        enterPin(pin.binding.root, PIN)
        // The screen finishing is the signal that the transfer went through; the success toast and
        // the detail screen are checked only after it.
        waitUntil("the transfer") { send.isFinishing }
        assertEquals(send.getString(CommonRes.R.string.send_success), latestToast())
        // Takes the next intent the send screen started, which must be the transaction detail
        // screen.
        val detail = shadowOf(send).nextStartedActivity
        assertEquals(TokenHistoryActivity::class.java.name, detail.component!!.className)

        // Token ids take the form "<chain simpleName>-<contract>", matching the "SOL-WSOL" id used
        // further down.
        val tokenId = "${chain.simpleName}-$contract"
        // compareTo ignores scale, so "3000.5" equals a server balance such as 3000.500000.
        assertEquals(0, BigDecimal(amount).compareTo(balanceOf("receiver", tokenId)))
        val left = balanceOf("sender", tokenId)
        // Strictly less shows that a fee was paid as well: on Tron 5000 − 3000.5 = 1999.5, so the
        // sender must end below that.
        assertTrue("$left", left < BigDecimal(funded) - BigDecimal(amount))
        // The hash passed to the detail screen ties this send to the entries looked up in both
        // histories.
        val txHash = detail.getStringExtra("EXTRA_TX_HASH")!!
        for (wallet in listOf("sender", "receiver")) {
            // Only page 0 of each history is read; both wallets must list the hash with the
            // receiver's address as its destination.
            val history = runBlocking { WalletManager.instance.getTransactionHistory(wallet, chain.simpleName, tokenId, 0) }!!
            assertTrue(wallet, history.transactions.any { it.txHash == txHash && it.toAddress == to })
        }
    }

    /** 3000 TRX is 3,000,000,000 sun, more than a 32-bit number holds. */
    @Test
    fun sendOnTron() = sendsAndBothSidesSeeIt(Chain.TRON, "TRX", "5000", "3000.5")

    /**
     * The only case that goes through the fee-level branch of the shared flow.
     */
    @Test
    fun sendOnSolana() = sendsAndBothSidesSeeIt(Chain.SOLANA, "SOL", "3", "1.25")

    @Test
    fun sendOnTon() = sendsAndBothSidesSeeIt(Chain.TON, "TON", "5", "2")

    /** An SPL token moves by its mint's own decimals: Wrapped SOL has nine, not USDC's six. */
    @Test
    fun wrappedSolMovesByItsNineDecimals() {
        faucet(Chain.SOLANA, address("sender", Chain.SOLANA), "1")
        // The fourth argument names the token to fund, so this gives the sender 5 WSOL on top of
        // the 1 SOL above.
        faucet(Chain.SOLANA, address("sender", Chain.SOLANA), "5", "WSOL")
        // The result is ignored; the WSOL token is built by hand below from the chain list.
        pickToSend(Chain.SOLANA)
        // Reads the most recent chain list from the flow's replay cache; last() throws if nothing
        // has been emitted yet.
        val wsol = WalletManager.instance.chainsFlow.replayCache.last().first { it.chain == "SOL" }.tokens.first { it.symbol == "WSOL" }
        // The coin takes its decimals from the server's token entry (wsol.decimal) and its balance
        // from the 5 WSOL funded above.
        val coin = Coin(wsol.name, contract = wsol.contractAddress, address = address("sender", Chain.SOLANA), protocol = wsol.protocol,
            symbol = wsol.symbol, decimals = wsol.decimal, tokenId = wsol.tokenId, tokenType = wsol.tokenType, balance = BigDecimal("5"))
        val send = openSend(Token(Chain.SOLANA, coin))
        // At nine decimals, 1.5 WSOL is 1,500,000,000 base units; at six decimals it would be
        // 1,500,000.
        send.fill(address("receiver", Chain.SOLANA), "1.5")
        val confirm = send.findViewById<View>(R.id.tv_confirm)
        waitUntil("the address check") { confirm.isEnabled }
        confirm.tap()
        waitUntil("the confirm sheet") { send.confirmDialog()?.view != null }
        send.confirmDialog()!!.binding.confirmAction.tap()
        enterPin((send.supportFragmentManager.findFragmentByTag("PinCodeDialog") as PinCodeDialog).binding.root, PIN)
        waitUntil("the transfer") { send.isFinishing }
        assertEquals(send.getString(CommonRes.R.string.send_success), latestToast())
        // WSOL is shown on the receiver's Home (Add token), so its balances list it
        val receiver = WalletManager.instance.loadWalletByName(send, "receiver").walletNo
        runBlocking { WalletApi.service.addTokenAction(EditTokenBody(receiver, "SOL-WSOL")) }
        // compareTo ignores scale, so a balance such as 1.500000000 passes.
        assertEquals(0, BigDecimal("1.5").compareTo(balanceOf("receiver", "SOL-WSOL")))
    }

    /**
     * A scanned address the chain rejects shows its error, and a pasted good address with more
     * than the balance shows insufficient balance; either keeps Confirm off.
     */
    @Test
    fun badAddressAndTooLargeAmountKeepConfirmOff() {
        faucet(Chain.TRON, address("sender", Chain.TRON), "10")
        // A native TRX token with six decimals; the 10 TRX funded above is its whole balance.
        val send = openSend(nativeToken(Chain.TRON, "TRX", 6))
        val confirm = send.findViewById<View>(R.id.tv_confirm)

        send.findViewById<View>(R.id.ivQrCode).performClick()
        // The QR icon starts the scanner for a result; the test answers that request itself, with
        // the scanned text stored under CameraScan.SCAN_RESULT.
        val scan = shadowOf(send).nextStartedActivityForResult
        assertEquals(ScanQRCodeActivity::class.java.name, scan.intent.component!!.className)
        val scanned = Intent().putExtra(CameraScan.SCAN_RESULT, "TXyzNotARealTronAddress00000000000")
        shadowOf(send).receiveResult(scan.intent, Activity.RESULT_OK, scanned)
        // An amount of 1 is within the balance, so the rejected address is the only thing keeping
        // Confirm off.
        send.findViewById<EditText>(R.id.etPrice).setText("1")
        waitUntil("the address error") { send.text(R.id.tvAddressError).visibility == View.VISIBLE }
        assertFalse(confirm.isEnabled)

        // The clipboard now holds a valid address; ivClear empties the field and tvPaste fills it
        // from the clip.
        send.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", address("receiver", Chain.TRON)))
        send.findViewById<View>(R.id.ivClear).performClick()
        send.findViewById<View>(R.id.tvPaste).performClick()
        // 11 is above the funded 10, so this time the balance check is what fails.
        send.findViewById<EditText>(R.id.etPrice).setText("11")
        val insufficient = send.getString(CommonRes.R.string.insufficient_balance)
        waitUntil("the balance error") { send.text(R.id.tvCountError).text.toString() == insufficient }
        assertFalse(confirm.isEnabled)

        // an amount that is no number counts as zero
        send.findViewById<EditText>(R.id.etPrice).setText("1,5")
        // With "1,5" read as zero, the balance error goes away but Confirm still stays off.
        waitUntil("the balance error cleared") { send.text(R.id.tvCountError).text.isEmpty() }
        assertFalse(confirm.isEnabled)
    }

    /**
     * An address typed a character at a time shows the hint while it is short and no error once
     * the chain accepts it; one character less is rejected again.
     */
    @Test
    fun typedAddressClearsItsErrorOnceValid() {
        val send = openSend(nativeToken(Chain.TRON, "TRX", 6))
        val field = send.findViewById<EditText>(R.id.etAddress)
        val error = send.text(R.id.tvAddressError)
        val good = address("receiver", Chain.TRON)
        // Appending one character at a time makes each step a separate text change, as typing
        // would.
        good.take(5).forEach { field.append(it.toString()) }
        waitUntil("the short-address hint") { error.visibility == View.VISIBLE }
        good.drop(5).forEach { field.append(it.toString()) }
        waitUntil("the error cleared") { error.visibility != View.VISIBLE }
        // Removing the last character leaves a string one character short of the valid address,
        // which must be rejected again.
        field.text.delete(good.length - 1, good.length)
        waitUntil("the address error") { error.visibility == View.VISIBLE }
    }

    /** Max sends the whole balance, which leaves nothing for the fee: confirming shows the fee shortfall sheet, not the PIN. */
    @Test
    fun maxLeavesNothingForTheFee() {
        faucet(Chain.TRON, address("sender", Chain.TRON), "10")
        val send = openSend(nativeToken(Chain.TRON, "TRX", 6))
        send.findViewById<EditText>(R.id.etAddress).setText(address("receiver", Chain.TRON))
        // Max fills the amount with the whole 10 TRX balance; compareTo accepts any scale, such as
        // "10.000000".
        send.findViewById<View>(R.id.tvMax).performClick()
        assertEquals(0, BigDecimal("10").compareTo(BigDecimal(send.findViewById<EditText>(R.id.etPrice).text.toString())))
        val confirm = send.findViewById<View>(R.id.tv_confirm)
        waitUntil("the address check") { confirm.isEnabled }
        confirm.tap()
        waitUntil("the confirm sheet") { send.confirmDialog()?.view != null }
        send.confirmDialog()!!.binding.confirmAction.tap()
        // The shortfall dialog is added under the confirm sheet's tag with its own name appended.
        waitUntil("the fee shortfall") { send.supportFragmentManager.findFragmentByTag("SendConfirmDialogSendFeeShortfallDialog") != null }
        // No PIN sheet was ever added, so no signing was attempted.
        assertNull(send.supportFragmentManager.findFragmentByTag("PinCodeDialog"))
    }

    /** A blacklisted address passes the form but stops at the blacklist warning: no fee, no confirm sheet. */
    @Test
    fun blacklistedAddressIsStopped() {
        faucet(Chain.TRON, address("sender", Chain.TRON), "10")
        val send = openSend(nativeToken(Chain.TRON, "TRX", 6))
        // The test's doc comment treats this literal as a blacklisted address; it passes the form
        // checks, so Confirm becomes enabled.
        send.fill("TNaRAoLUyYEV2uF7GUrzSjRQTU8v5ZJ5VR", "1")
        val confirm = send.findViewById<View>(R.id.tv_confirm)
        waitUntil("the address check") { confirm.isEnabled }
        confirm.tap()
        val warning = send.getString(CommonRes.R.string.blacklist_hint)
        // The warning is found through the latest shown dialog, whose title must equal the
        // blacklist_hint string.
        waitUntil("the blacklist warning") {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(com.dz.base.R.id.dialogTitle)?.text == warning
        }
        assertNull(send.confirmDialog())
    }
}
