/*
 * Checks that the swap history fragment, hosted alone in a plain activity, shows its empty-state
 * text when it holds no rows.
 */
package com.dz.moduleExchange

import androidx.appcompat.app.AppCompatActivity
import com.dz.moduleExchange.page.history.ExchangeHistoryFragment
import com.zaldatix.wallet.screenLines
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class ExchangeHistoryFragmentTest {

    /** The swap history list (ExchangeHistoryProvider rows) shows its empty view while it holds no rows. */
    @Test
    fun historyListShowsItsEmptyView() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ExchangeHistoryFragment()).commitNow()
        // Running the main looper's queued tasks lets work that the fragment posts after commitNow
        // reach the screen before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // Passes when any on-screen line ends with the text, so the kind prefix that screenLines
        // puts on each line does not matter.
        assertTrue(host.screenLines().toString(), host.screenLines().any { it.endsWith("No data") })
    }
}
