package com.zaldatix.business.setting

import com.zaldatix.wallet.waitUntil
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.braravel.basearouter.ModulesProviderManager
import com.zaldatix.business.setting.ui.SettingFragment
import com.zaldatix.business.setting.ui.activity.SettingActivity
import java.net.ServerSocket
import java.time.Duration
import network.ServerRedirect
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stub.server.StubServer

/**
 * The stand-in backend for a test class. It is started before the application (from @BeforeClass),
 * so the app's own start connects its push channel to the server's websocket, which
 * ServerRedirect.pushUrl puts on the next port.
 */
object Backend {
    private var server: StubServer? = null

    fun start() {
        repeat(20) {
            val port = ServerSocket(0).use { it.localPort }
            if (runCatching { ServerSocket(port + 1).close() }.isFailure) return@repeat
            server = StubServer.start("127.0.0.1", port, port + 1)
            System.setProperty(ServerRedirect.PROPERTY, "http://127.0.0.1:$port")
            return
        }
        error("no free pair of ports")
    }

    fun stop() {
        System.clearProperty(ServerRedirect.PROPERTY)
        server?.stop()
        server = null
    }

    /** A test control of the server (faucet, notify, upgrade), as its README lists them. */
    fun post(path: String, json: String): String {
        val request = Request.Builder().url("http://127.0.0.1:${server!!.port()}$path")
            .post(json.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }
}

/** Lets [ms] of the main looper's time pass, running what falls due. */
fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** The next activity the given one started, brought up as a user would see it. */
fun <T : Activity> Activity.openNext(type: Class<T>): T {
    val intent: Intent = shadowOf(this).nextStartedActivity ?: error("no activity started")
    check(intent.component?.className == type.name) { "started ${intent.component?.className}, not ${type.name}" }
    return Robolectric.buildActivity(type, intent).setup().get().also { waitUntil("${type.simpleName} idle") { true } }
}

fun Activity.nextStartedClass(): String? = shadowOf(this).nextStartedActivity?.component?.className

/** The dialog shown under [tag], or null once it is dismissed. */
fun FragmentActivity.shownDialog(tag: String): DialogFragment? = supportFragmentManager.shownDialog(tag)

fun androidx.fragment.app.Fragment.shownDialog(tag: String): DialogFragment? = childFragmentManager.shownDialog(tag)

private fun androidx.fragment.app.FragmentManager.shownDialog(tag: String) =
    (findFragmentByTag(tag) as? DialogFragment)?.takeIf { it.dialog?.isShowing == true }

/** A screen reached from the settings hub by its row. */
fun <T : Activity> openFromSettings(row: (SettingActivity) -> View, type: Class<T>): T {
    val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    row(settings).performClick()
    return settings.openNext(type)
}

val android.widget.TextView.shown: String get() = text.toString()

/** The settings page of ISettingRouterProvider.getSettingFragment, shown in a host screen. */
fun settingFragment(): Pair<ActivityController<AppCompatActivity>, SettingFragment> {
    val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    val fragment = ModulesProviderManager.settingProvider.getSettingFragment() as SettingFragment
    host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return host to fragment
}
