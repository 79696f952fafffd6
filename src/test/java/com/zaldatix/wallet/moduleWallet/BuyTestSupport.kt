package com.zaldatix.wallet.moduleWallet

import com.zaldatix.wallet.waitUntil
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaldatix.wallet.moduleWallet.ui.activity.BuyCryptoWebActivity
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import network.ServerRedirect
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf

private fun View.shows(text: String): Boolean = when (this) {
    is TextView -> this.text.toString() == text
    is ViewGroup -> (0 until childCount).any { getChildAt(it).shows(text) }
    else -> false
}

private fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The laid-out row of a list that shows [text] in one of its text views, scrolling down to it. */
fun RecyclerView.rowShowing(text: String): View {
    var found: View? = null
    runCatching {
        waitUntil("a row showing $text") {
            found = (0 until childCount).map(::getChildAt).firstOrNull { it.shows(text) }
            if (found == null) scrollBy(0, height / 2)
            found != null
        }
    }.onFailure { throw IllegalStateException("no row showing $text: ${adapter?.itemCount} items, $childCount rows: ${texts()}", it) }
    return found!!
}

/** The signed widget URL BuyCryptoWebActivity has loaded, once the server's signature is back. */
fun BuyCryptoWebActivity.loadedUrl(): Uri {
    waitUntil("the signed widget URL") { shadowOf(viewBind.webView).lastLoadedUrl != null }
    return Uri.parse(shadowOf(viewBind.webView).lastLoadedUrl)
}

/** The stand-in server's HMAC-SHA256 (data/config.json moonPaySecretKey) of the URL's query before its signature. */
fun Uri.hasValidSignature(): Boolean {
    val query = "?" + encodedQuery!!.substringBefore("&signature=")
    val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("sk_test_stub_backend_moonpay".toByteArray(), "HmacSHA256")) }
    return getQueryParameter("signature") == Base64.getEncoder().encodeToString(mac.doFinal(query.toByteArray()))
}

/** The provider settles a buy order (stand-in server's /stub/buy/complete): success delivers the coins. */
fun completeBuy(orderNo: String) {
    val body = """{"orderNo":"$orderNo","status":"success"}""".toRequestBody("application/json".toMediaType())
    val request = Request.Builder().url(System.getProperty(ServerRedirect.PROPERTY) + "/stub/buy/complete").post(body).build()
    OkHttpClient().newCall(request).execute().use { check(it.body!!.string().contains("\"code\":200")) }
}
