package network

import com.braravel.http.exception.BusinessHttpException
import com.braravel.http.exception.NetworkException
import com.zaldatix.wallet.moduleWallet.BuildConfig
import com.zaldatix.wallet.moduleWallet.model.api.RateBody
import com.zaldatix.wallet.moduleWallet.network.WalletApi
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StubServer

/**
 * The app's WalletApi keeps its own url (BuildConfig.WALLET_URL, a host that does not resolve
 * here) and reaches the in-process stand-in server only through the wallet.server setting.
 */
@RunWith(RobolectricTestRunner::class)
class ServerRedirectTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start("127.0.0.1", 0, 0)
        System.setProperty(ServerRedirect.PROPERTY, "http://127.0.0.1:${server.port()}")
    }

    @After
    fun stopServer() {
        System.clearProperty(ServerRedirect.PROPERTY)
        server.stop()
    }

    @Test
    fun walletApiReachesServerAndEnvelopeIsUnwrapped() = runBlocking {
        assertEquals("https://api.wallet.example/business/", BuildConfig.WALLET_URL)

        // success: data of {code 200, msg, data} becomes the Rate (0.27 USD per TRX x 7.18 CNY per USD)
        val rate = WalletApi.service.fetchExchangeRate(RateBody(convertCoin = "TRX", symbol = "CNY"))
        assertEquals("CNY", rate.symbol)
        assertEquals(0, BigDecimal("1.9386").compareTo(rate.rate))

        // error envelope: code 404 becomes the app's NetworkException over a BusinessHttpException
        val error = assertThrows(NetworkException::class.java) {
            runBlocking { WalletApi.service.fetchExchangeRate(RateBody(convertCoin = "NOPE", symbol = "USD")) }
        }
        assertEquals(404, error.code)
        assertEquals("no rate for NOPE", error.message)
        assertTrue(error.cause is BusinessHttpException)
    }
}
