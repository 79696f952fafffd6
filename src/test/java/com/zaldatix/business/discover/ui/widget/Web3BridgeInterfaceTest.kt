/*
 * Calls the TON bridge, which the in-app browser registers on its WebView as TonkeeperProvider,
 * the way page script would. It then checks the reply the view model publishes in dappInfo. A
 * ton_connect request fetches the DApp's manifest from DiscoverBackend. The reply carries the
 * wallet's address, public key, state init, and a ton_proof signed with the wallet's TON key,
 * which the test rebuilds and verifies on its own. A manifest URL the server does not serve must
 * end in a non-success result.
 */
package com.zaldatix.business.discover.ui.widget

import android.content.Intent
import android.util.Base64
import android.webkit.WebView
import com.braravel.http.livedata.wrapper.Result
import com.iwebpp.crypto.TweetNaclFast
import com.zaldatix.business.discover.DiscoverBackend
import com.zaldatix.business.discover.R
import com.zaldatix.wallet.newWallet
import com.zaldatix.business.discover.ui.DappContainerActivity
import com.zaldatix.business.discover.waitFor
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Chain
import java.nio.ByteBuffer
import java.security.MessageDigest
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.ton.java.address.Address
import org.ton.java.cell.Cell
import org.web3j.utils.Numeric

@RunWith(RobolectricTestRunner::class)
class Web3BridgeInterfaceTest {

    companion object {
        @JvmStatic @BeforeClass fun startServer() = DiscoverBackend.start()
        @JvmStatic @AfterClass fun stopServer() = DiscoverBackend.stop()
    }

    private fun sha256(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes)

    /** The in-app browser on a new wallet's TON DApp, and the bridge its page calls. */
    private fun browser(): Pair<DappContainerActivity, Web3BridgeInterface> {
        newWallet()
        val intent = Intent(RuntimeEnvironment.getApplication(), DappContainerActivity::class.java)
            .putExtra("extra_dapp_url", "https://dapps.example/dapps/ton-swap/")
        val activity = Robolectric.buildActivity(DappContainerActivity::class.java, intent).setup().get()
        // The shadow returns the object added with addJavascriptInterface under this name, cast to
        // the bridge class.
        return activity to shadowOf(activity.findViewById<WebView>(R.id.web_view)).getJavascriptInterface("TonkeeperProvider") as Web3BridgeInterface
    }

    @Test
    fun tonConnectFromThePageYieldsAProofSignedWithTheWalletsTonKey() {
        val (activity, bridge) = browser()
        bridge.callTonHandler("""{"callbackId":"7","methodName":"ton_connect","params":{"manifestUrl":
            "https://dapps.example/dapps/ton-swap/tonconnect-manifest.json","items":[{"name":"ton_addr"},{"name":"ton_proof","payload":"nonce-42"}]}}""")
        // The reply comes only after the manifest is fetched, so the test polls until dappInfo
        // holds a value.
        waitFor("the DApp's manifest") { activity.mViewModel.dappInfo.value != null }
        val reply = (activity.mViewModel.dappInfo.value as Result.Success).data
        // The callbackId is echoed so the page can match this reply to its request.
        assertEquals("7", reply.callbackId)
        assertEquals("TON Swap", reply.dapp.name)

        val items = JSONObject(reply.resp).getJSONArray("items")
        val account = items.getJSONObject(0)
        val proof = items.getJSONObject(1)
        val address = WalletManager.instance.getAddress(chain = Chain.TON)
        val publicKey = WalletManager.instance.getPublicKeyEd25519(Chain.TON)
        assertEquals(address, account.getString("address"))
        assertEquals(Numeric.toHexStringNoPrefix(publicKey), account.getString("publicKey"))
        // the V4R2 state init is the wallet's own contract: its hash is the address
        val stateInit = Cell.fromBoc(Base64.decode(account.getString("walletStateInit"), Base64.NO_WRAP))
        assertArrayEquals(Address.of(address).hashPart, stateInit.hash())

        assertEquals("dapps.example", proof.getString("domain"))
        // The timestamp enters the signed message as 8 big-endian bytes, ByteBuffer's default
        // order.
        val timestamp = ByteBuffer.allocate(8).putLong(proof.getLong("timestamp")).array()
        // Rebuilt from the prefix, the address text, the domain, the timestamp and the payload;
        // the signature verifies only if the wallet signed these same bytes in this order.
        val message = "ton-proof-item-v2/".toByteArray() + address.toByteArray() + "dapps.example".toByteArray() +
            timestamp + "nonce-42".toByteArray()
        // The signed value is a second SHA-256 over two 0xff bytes, the ton-connect tag and the
        // message hash, as the TON Connect proof format lays out.
        val signed = sha256(byteArrayOf(-1, -1) + "ton-connect".toByteArray() + sha256(message))
        val signature = Numeric.hexStringToByteArray(proof.getString("signature"))
        // detached_verify checks the 64-byte Ed25519 signature against the public key that the
        // account item reported.
        assertTrue(TweetNaclFast.Signature(publicKey, ByteArray(64)).detached_verify(signed, signature))
    }

    @Test
    fun aDappWhoseManifestIsMissingGetsNoReply() {
        val (activity, bridge) = browser()
        bridge.callTonHandler("""{"callbackId":"8","methodName":"ton_connect","params":{"manifestUrl":
            "https://dapps.example/dapps/no-such-dapp/tonconnect-manifest.json","items":[{"name":"ton_addr"}]}}""")
        waitFor("the manifest's answer") { activity.mViewModel.dappInfo.value != null }
        // On failure the message shows what came back instead; any non-success result, such as an
        // error, passes.
        assertTrue(activity.mViewModel.dappInfo.value.toString(), activity.mViewModel.dappInfo.value !is Result.Success)
    }
}
