/*
 * Tests pairing by URI end to end. A DApp-side SignEngine in the test connects to a local relay
 * and produces a pairing URI. The in-app browser receives that URI as a page link, and the
 * ConnectDialog it shows is accepted or turned down. Before any test, the companion picks a free
 * port, starts the relay and DiscoverBackend, and publishes the relay's URL through the
 * wallet.relay system property. Approvals reach the test through the approved queue, and each test
 * polls with waitFor until both sides agree.
 */
package com.zaldatix.business.discover.ui.dialog

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import com.valtatix.android.Core
import com.valtatix.sign.client.Sign
import com.valtatix.sign.client.SignClient
import com.valtatix.sign.engine.SignEngine
import com.valtatix.walletkit.client.Wallet
import com.zaldatix.business.discover.DiscoverBackend
import com.zaldatix.business.discover.R
import com.zaldatix.wallet.newWallet
import com.zaldatix.business.discover.ui.DappContainerActivity
import com.zaldatix.business.discover.waitFor
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Chain
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.relay.RelayServer

/** Pairing by URI: a DApp on its own client of the relay proposes a session to the in-app browser's wallet. */
@RunWith(RobolectricTestRunner::class)
class ConnectDialogTest {

    companion object {
        private lateinit var relay: RelayServer
        private lateinit var relayUrl: String

        @JvmStatic @BeforeClass fun startServers() {
            DiscoverBackend.start()
            // Binding port 0 lets the OS pick a free port, released by use before the relay binds
            // it.
            val port = ServerSocket(0).use { it.localPort }
            relay = RelayServer.start("127.0.0.1", port)
            relayUrl = "ws://127.0.0.1:$port"
            // Set before any test builds an activity, so the wallet side reads this relay URL too.
            System.setProperty("wallet.relay", relayUrl)
        }

        @JvmStatic @AfterClass fun stopServers() {
            DiscoverBackend.stop()
            System.clearProperty("wallet.relay")
            relay.stop(1_000) // the relay closes its connections under its own lock: a bounded wait
        }
    }

    /**
     * Filled from the DApp delegate's callback, hence a blocking queue; JUnit makes a new test
     * instance per test, so each test starts with it empty.
     */
    private val approved = LinkedBlockingQueue<Sign.Model.ApprovedSession>()

    /** The pairing URI of a DApp asking for the wallet's TRON account. */
    private fun dappProposal(icons: List<String> = listOf("https://cdn-detail.example/icons/ston.png")): String {
        val meta = Core.Model.AppMetaData("TON Swap", "", "https://dapps.example/dapps/ton-swap/", icons)
        val dapp = SignEngine(relayUrl, meta)
        dapp.dappDelegate = object : SignClient.DappDelegate {
            override fun onSessionApproved(approvedSession: Sign.Model.ApprovedSession) { approved.add(approvedSession) }
            override fun onSessionRejected(rejectedSession: Sign.Model.RejectedSession) {}
            override fun onSessionRequestResponse(response: Sign.Model.SessionRequestResponse) {}
            override fun onSessionDelete(deletedSession: Sign.Model.DeletedSession) {}
            override fun onError(error: Sign.Model.Error) {}
        }
        var uri = ""
        // One TRON chain with one signing method and no events; the approved account must then
        // carry this chain id as its prefix.
        val tron = Core.Model.Namespace.Proposal(listOf("tron:0x2b6653dc"), listOf("tron_signTransaction"), listOf())
        // uri is read as soon as connect returns, so a non-empty result means the URI callback ran
        // by then; the error callback rethrows into the test.
        dapp.connect(Sign.Params.Connect(mapOf("tron" to tron)), { uri = it }, { throw it.throwable })
        return uri
    }

    /** The in-app browser once its page navigated to the DApp's pairing link, and the proposal it shows. */
    private fun browserPairedWith(uri: String): Pair<DappContainerActivity, ConnectDialog> {
        val intent = Intent(RuntimeEnvironment.getApplication(), DappContainerActivity::class.java)
            .putExtra("extra_dapp_url", "https://dapps.example/dapps/ton-swap/")
        val activity = Robolectric.buildActivity(DappContainerActivity::class.java, intent).setup().get()
        val web = activity.findViewById<WebView>(R.id.web_view)
        // The pairing URI is percent-encoded into the uri query parameter, so its own : ? &
        // characters survive inside the link.
        val link = Uri.parse("https://dapps.example/wc?uri=" + Uri.encode(uri))
        val request = object : WebResourceRequest {
            override fun getUrl() = link
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the browser's WebViewClient took over the link instead of letting the page
        // load it, which is what starts pairing.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request))
        var dialog: ConnectDialog? = null
        // The fragment is looked up on every poll because it is added only once the proposal
        // crosses the relay; a found dialog without a view is not yet shown.
        waitFor("the DApp's proposal") {
            dialog = activity.supportFragmentManager.findFragmentByTag("ConnectDialog") as? ConnectDialog
            dialog?.view != null
        }
        assertEquals("TON Swap", dialog!!.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        return activity to dialog!!
    }

    @Test
    fun approvedProposalSettlesASessionWithTheWalletsAccount() {
        newWallet()
        val (activity, dialog) = browserPairedWith(dappProposal())
        dialog.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        waitFor("the settled session") {
            // Both sides must be done: the DApp got its approval, and the wallet's view model
            // reports the settled session.
            approved.isNotEmpty() && activity.mViewModel.walletEvent.value is Wallet.Model.SettledSessionResponse.Result
        }
        val address = WalletManager.instance.getAddress(chain = Chain.TRON)
        // The account is the chain id plus the address, e.g. tron:0x2b6653dc:<address>; single()
        // also fails if more than one approval arrived.
        assertEquals(listOf("tron:0x2b6653dc:$address"), approved.single().accounts)
    }

    @Test
    fun proposalOfADappWithoutIconsIsShown() {
        newWallet()
        // Passing needs only browserPairedWith to succeed, i.e. the dialog shows the DApp's title
        // with an empty icon list.
        browserPairedWith(dappProposal(icons = listOf()))
    }

    @Test
    fun proposalTurnedDownSettlesNothing() {
        newWallet()
        val (activity, dialog) = browserPairedWith(dappProposal())
        dialog.requireView().findViewById<View>(R.id.tv_cancel).performClick()
        waitFor("the proposal closed") { activity.supportFragmentManager.findFragmentByTag("ConnectDialog") == null }
        // Sleeping and then draining the main looper gives any reply time to arrive and be
        // handled, so an empty queue means none came, rather than not yet; the view model's last
        // event is still the proposal.
        Thread.sleep(1_000) // time for an answer to cross the relay
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(approved.isEmpty())
        assertTrue(activity.mViewModel.walletEvent.value is Wallet.Model.SessionProposal)
    }
}
