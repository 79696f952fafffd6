package com.zaldatix.wallet

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import com.dz.base.databinding.LayoutPinCodeKeyPadBinding
import com.zaldatix.business.security.deviceBiometrics
import com.zaldatix.business.security.newUserSecurity
import com.zaldatix.business.security.settle
import com.zaldatix.business.security.ui.BiometricAuthGuideActivity
import com.zaldatix.business.security.ui.PinCodeActivity
import com.zaldatix.wallet.MainActivityTest.Companion.mainTabs
import com.zaldatix.wallet.MainActivityTest.Companion.page
import com.zaldatix.wallet.moduleWallet.ui.activity.BackupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A new user's way in on a 360 x 740 dp phone, by touch alone: Splash, the PIN twice, the
 * biometric offer, the backup's setup and caution screens, its PIN sheet and the phrase, then
 * each of Main's tabs. On every screen each
 * shown control has a size and lies inside the window, and each touch lands on the control it
 * is meant for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {

    @get:Rule
    val backend = FreshBackendRule()

    @Test
    fun newUserReachesEveryTabByTouch() {
        newUserSecurity()
        deviceBiometrics(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        tap(splash.findViewById(R.id.tv_new_wallet))
        val pinRequest = shadowOf(splash).nextStartedActivityForResult.intent
        val pin = open(pinRequest, PinCodeActivity::class.java)
        val pad = LayoutPinCodeKeyPadBinding.bind(pin.findViewById<View>(R.id.tv_digit0).parent as View)
        val keys = listOf(pad.tvDigit0, pad.tvDigit1, pad.tvDigit2, pad.tvDigit3, pad.tvDigit4,
            pad.tvDigit5, pad.tvDigit6, pad.tvDigit7, pad.tvDigit8, pad.tvDigit9)
        repeat(2) { "135790".forEach { tap(keys[it - '0']) }; settle() }

        val offer = shadowOf(pin).nextStartedActivityForResult.intent
        val guide = open(offer, BiometricAuthGuideActivity::class.java)
        tap(guide.findViewById(R.id.tvNotNow))
        shadowOf(pin).receiveResult(offer, shadowOf(guide).resultCode, shadowOf(guide).resultIntent)
        shadowOf(splash).receiveResult(pinRequest, shadowOf(pin).resultCode, shadowOf(pin).resultIntent)

        // (the started-activity queue also holds the PIN screen and the guide, started for results)
        val backup = open(idleUntil { shadowOf(splash).nextStartedActivity?.takeIf { it.component!!.className == BackupActivity::class.java.name } }, BackupActivity::class.java)
        tap(backup.findViewById(R.id.tv_backup_now))
        tap(idleUntil { backup.findViewById<View>(R.id.cb_accept) })
        tap(backup.findViewById(R.id.tv_backup_now))
        val sheet = idleUntil { (backup.supportFragmentManager.findFragmentByTag("PinCodeDialog") as DialogFragment?)?.dialog?.window?.decorView }
        settle()
        checkControls(sheet)
        "135790".forEach { tap(sheet.findViewById(keys[it - '0'].id)) }
        tap(idleUntil { backup.findViewById<View>(R.id.v_bg) })
        checkControls(backup.window.decorView)
        tap(backup.findViewById(R.id.iv_back))
        val main = open(shadowOf(backup).nextStartedActivity, MainActivity::class.java)
        val tabs = main.mainTabs()
        for (position in listOf(1, 2, 3, 4, 0)) {
            tap(tabs.getTabAt(position)!!.view)
            waitUntil("tab $position") { main.page(position)?.view?.isShown == true }
            checkControls(main.window.decorView)
        }
    }

    private fun <T : Activity> open(intent: android.content.Intent, expected: Class<T>): T {
        assertEquals(expected.name, intent.component!!.className)
        return Robolectric.buildActivity(expected, intent).setup().get().also { settle(); checkControls(it.window.decorView) }
    }

    /** Every shown clickable view of a window, outside scrolling lists, is placed and reached by a touch. */
    private fun checkControls(root: View) {
        fun walk(view: View, scrolled: Boolean) {
            if (!view.isShown) return
            if (view.isClickable && !scrolled) assertReached(view)
            if (view is ViewGroup) view.children.forEach { walk(it, scrolled || view.canScrollVertically(1) || view.canScrollHorizontally(1) || view.canScrollHorizontally(-1)) }
        }
        walk(root, false)
    }

    private fun assertPlaced(view: View, root: View) {
        val name = nameOf(view)
        assertTrue("$name is 0 px", view.width > 0 && view.height > 0)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        assertTrue("$name is off the screen", at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= root.width && at[1] + view.height <= root.height)
    }

    private fun nameOf(view: View) =
        runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)

    /** [view] is shown and placed, and a touch in its middle goes to it (or to a control inside it). */
    private fun assertReached(view: View) {
        assertTrue("${nameOf(view)} is not shown", view.isShown)
        assertPlaced(view, view.rootView)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val topmost = topmostAt(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f)
        assertTrue("${nameOf(view)} is covered by ${topmost?.let(::nameOf)}",
            generateSequence(topmost) { it.parent as? View }.any { it === view })
    }

    /** A finger's down and up in the middle of [view]; fails unless the touch reaches that view. */
    private fun tap(view: View) {
        assertReached(view)
        val root = view.rootView
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        waitUntil("the touch handled") { true }
    }

    /** The clickable view a touch at window point (x, y) goes to: the last drawn child first. */
    private fun topmostAt(view: View, x: Float, y: Float): View? {
        if (!view.isShown) return null
        val bounds = Rect().also { val at = IntArray(2); view.getLocationInWindow(at); it.set(at[0], at[1], at[0] + view.width, at[1] + view.height) }
        if (!bounds.contains(x.toInt(), y.toInt())) return null
        if (view is ViewGroup) view.children.toList().asReversed().forEach { child -> topmostAt(child, x, y)?.let { return it } }
        return view.takeIf { it.isClickable }
    }
}
