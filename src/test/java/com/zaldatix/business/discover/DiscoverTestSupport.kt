package com.zaldatix.business.discover

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.braravel.basearouter.ModulesProviderManager
import com.google.android.material.tabs.TabLayout
import com.zaldatix.business.discover.ui.DiscoverFragment
import java.time.Duration
import network.ServerRedirect
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

/** The stand-in backend, started from @BeforeClass so the app's own start reads its CDN index. */
object DiscoverBackend {
    private var server: StubServer? = null

    fun start() {
        server = StubServer.start("127.0.0.1", 0, 0)
        System.setProperty(ServerRedirect.PROPERTY, "http://127.0.0.1:${server!!.port()}")
    }

    fun stop() {
        System.clearProperty(ServerRedirect.PROPERTY)
        server?.stop()
    }
}

/**
 * Runs the main looper until [done] holds, its clock a little slower than the wall clock, so a
 * timer set to fire at a wall-clock instant finds that instant passed.
 */
fun waitFor(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
    val end = System.nanoTime() / 1_000_000 + timeoutMs
    while (true) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(90))
        if (done()) return
        check(System.nanoTime() / 1_000_000 < end) { "timed out waiting for $what" }
    }
}

/** The texts of the shown list rows under this view. */
fun View.rowTexts(): List<String> = mutableListOf<String>().also { collectRows(this, it) }

private fun collectRows(view: View, out: MutableList<String>) {
    if (view.visibility != View.VISIBLE) return
    if (view is TextView && view.parent.let { it is View && it.isInsideList() }) out += view.text.toString()
    if (view is ViewGroup) for (i in 0 until view.childCount) collectRows(view.getChildAt(i), out)
}

private fun View.isInsideList(): Boolean = generateSequence(this) { it.parent as? View }.any { it is RecyclerView }

/** The list row (a RecyclerView child) under this view that shows [text]. */
fun View.row(text: String): View {
    var v: View = findText(this, text) ?: error("no row shows $text in ${rowTexts()}")
    while (v.parent !is RecyclerView) v = v.parent as View
    return v
}

private fun findText(view: View, text: String): View? {
    if (view.visibility != View.VISIBLE) return null
    if (view is TextView && view.text.toString() == text) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
    return null
}

/**
 * The Discover tab's fragment as MainActivity gets it (tab 4: the discover module's provider),
 * shown in an activity.
 */
fun openDiscoverTab(): Pair<FragmentActivity, DiscoverFragment> {
    val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val discover = ModulesProviderManager.discoverProvider.getDiscoverFragment() as DiscoverFragment
    host.supportFragmentManager.beginTransaction().add(android.R.id.content, discover).commitNow()
    waitFor("the Discover tab") { discover.view != null }
    return host to discover
}

/** This tab layout, once it shows [count] tabs. */
fun TabLayout.withTabs(count: Int): TabLayout = also { waitFor("$count tabs") { tabCount == count } }
