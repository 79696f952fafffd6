/*
 * Exercises the About screen's update check against the stub backend, the upgrade dialog in its
 * optional and forced forms, and the terms and privacy links on About and Splash. Each test first
 * tells the stub which upgrade answer to give, or relies on the answer the after-each hook leaves
 * in place. It then opens About from Settings, waits on the screen's views or view-model state,
 * and drives the dialog through its binding. The backend runs once for the whole class, so any
 * answer a test posts stays in effect until the hook resets it.
 */
package com.zaldatix.business.setting.ui

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.braravel.base.CommonWebViewActivity
import com.dz.data.mmkv.MMKVUtil
import com.zaldatix.business.security.ui.AboutActivity
import com.zaldatix.business.setting.Backend
import com.zaldatix.business.setting.openFromSettings
import com.zaldatix.business.setting.openNext
import com.zaldatix.business.setting.shown
import com.zaldatix.business.setting.shownDialog
import com.zaldatix.wallet.moduleWallet.latestToast
import com.zaldatix.wallet.waitUntil
import com.zaldatix.wallet.SplashActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * About: version, the update check against the server, the optional or forced upgrade dialog
 * (the check at start is MainActivityTest's); the terms and privacy pages from Splash and About.
 */
@RunWith(RobolectricTestRunner::class)
class UpgradeDialogTest {

    companion object {
        /**
         * One backend serves every test in the class, so upgrade answers posted by one test
         * persist until they are posted again.
         */
        @BeforeClass @JvmStatic fun startBackend() = Backend.start()
        @AfterClass @JvmStatic fun stopBackend() = Backend.stop()
    }

    /**
     * After each test, the stub's upgrade answer is reset to an optional upgrade. It reports
     * latest 1.1.0 and minimum 1.0.0 against the installed 1.0.0, with two lines of notes. The
     * first test posts no answer of its own and expects exactly this one.
     */
    @After
    fun optionalUpgrade() {
        Backend.post("/stub/upgrade", """{"latestVersion":"1.1.0","minVersion":"1.0.0","content":["Faster balance refresh","Swap history shows the network fee"]}""")
    }

    /**
     * The dialog is looked up by its fragment tag, so this returns null while it is not added. The
     * cast to a FragmentActivity fails for any other kind of activity.
     */
    private fun Activity.upgradeDialog() = (this as androidx.fragment.app.FragmentActivity).shownDialog("UpgradeDialog") as UpgradeDialog?

    private fun Activity.openedPage(): Pair<String, String?> = openNext(CommonWebViewActivity::class.java).let {
        // Pairs the title shown on the opened web page screen with the URL its WebView last
        // loaded, so one equality check covers both.
        it.findViewById<TextView>(com.dz.base.R.id.tv_title).shown to
            shadowOf(it.findViewById<WebView>(com.dz.base.R.id.web_view)).lastLoadedUrl
    }

    @Test
    fun aboutShowsTheVersionAndOffersTheOptionalUpgrade() {
        // The installed version is 1.0.0. With the reset answer, 1.0.0 meets the minimum, but
        // 1.1.0 is newer, so the upgrade is optional.
        val about = openFromSettings({ it.viewBind.tvAbout }, AboutActivity::class.java)
        assertEquals("Version 1.0.0", about.viewBind.tvAppVersion.shown)
        // The red dot only appears once the check's answer arrives, so the latest-version text is
        // asserted only after it.
        waitUntil("update check") { about.viewBind.vUpdateDot.visibility == View.VISIBLE }
        assertEquals("v1.1.0", about.viewBind.tvLatestVersion.shown)

        about.viewBind.tvCheckUpdate.performClick()
        waitUntil("upgrade dialog") { about.upgradeDialog() != null }
        val dialog = about.upgradeDialog()!!
        // The note lines from the server's content array are joined with a newline.
        assertEquals("Faster balance refresh\nSwap history shows the network fee", dialog.binding.tvUpdateContent.shown)
        // The optional dialog can be cancelled, which contrasts with the forced case below.
        assertTrue(shadowOf(dialog.dialog).isCancelable)
        dialog.binding.tvNotNow.performClick()
        waitUntil("dialog closed") { about.upgradeDialog() == null }
        // Choosing Not now records the offered version under key_last_new_version.
        // MainActivityTest sets the same key to stop the dialog from showing at start.
        assertEquals("1.1.0", MMKVUtil.getString("key_last_new_version"))

        // the agreements open in the web page screen
        about.viewBind.tvUserAgreement.performClick()
        // Both agreements load the same TEMP_PROTOCOL_URL, so only the title tells them apart.
        assertEquals("User Agreement" to AboutActivity.TEMP_PROTOCOL_URL, about.openedPage())
        about.viewBind.tvPrivacyPolicy.performClick()
        assertEquals("Privacy Policy" to AboutActivity.TEMP_PROTOCOL_URL, about.openedPage())
    }

    /** A check that finds no newer version reaches About's observer as null; the check button then says so. */
    @Test
    fun aboutWithNoNewerVersionSaysItIsTheLatest() {
        // The answer has no minVersion, and the latest version equals the installed one.
        Backend.post("/stub/upgrade", """{"latestVersion":"1.0.0"}""")
        val about = openFromSettings({ it.viewBind.tvAbout }, AboutActivity::class.java)
        // The text is set to "?" first so that waiting for empty text proves a fresh answer
        // cleared it. Otherwise, text that was already empty would pass the wait at once.
        about.viewBind.tvLatestVersion.text = "?"
        // The check is run again on purpose: the one started when About opened could finish before
        // the "?" was set.
        about.viewModel.checkUpgrade()
        waitUntil("the check's answer") { about.viewBind.tvLatestVersion.text.isEmpty() }
        assertEquals(View.GONE, about.viewBind.vUpdateDot.visibility)
        about.viewBind.tvCheckUpdate.performClick()
        // With no newer version, the check button only shows a toast carrying the latest-version
        // string.
        assertEquals(about.getString(CommonRes.R.string.setting_about_us_latest_version), latestToast())
    }

    /** The forced upgrade offers the version the release set, with that release's notes (none here). */
    @Test
    fun forcedUpgradeCannotBeDismissed() {
        // minVersion 1.0.1 is above the installed 1.0.0, which makes the upgrade forced.
        // latestVersion 1.2.0 is the version offered.
        Backend.post("/stub/upgrade", """{"latestVersion":"1.2.0","minVersion":"1.0.1"}""")
        val about = openFromSettings({ it.viewBind.tvAbout }, AboutActivity::class.java)
        // The wait is on the live data rather than the dot, since the test only needs the answer
        // to have arrived before clicking.
        waitUntil("update check") { about.viewModel.upgradeVersionLiveData.value != null }
        about.viewBind.tvCheckUpdate.performClick()
        waitUntil("upgrade dialog") { about.upgradeDialog() != null }
        val dialog = about.upgradeDialog()!!
        assertEquals(View.GONE, dialog.binding.tvNotNow.visibility)
        // No content array was posted, so the notes text is empty.
        assertEquals("", dialog.binding.tvUpdateContent.shown)

        // A back press must neither close nor cancel the forced dialog. The next two assertions
        // check both.
        dialog.dialog!!.onBackPressed()
        assertFalse(shadowOf(dialog.dialog).isCancelable)
        assertTrue(dialog.dialog!!.isShowing)
        dialog.binding.tvUpgrade.performClick()
        // Upgrade starts an ACTION_VIEW intent for the download URL, which carries the forced
        // version 1.2.0.
        val download = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals("https://api.backend.example/download/wallet-1.2.0.apk", download.dataString)
        // The forced dialog stays up after the download starts, so the user cannot go on without
        // upgrading.
        assertTrue(dialog.dialog!!.isShowing)
    }

    @Test
    fun splashLinksOpenTheTermsAndPrivacyPages() {
        // Splash's terms text holds its links as ClickableSpans inside one TextView, not as
        // separate views.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val terms = splash.viewBind.tvTerms
        val spans = (terms.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        // Each span is clicked and its page read back. The results go into a set so the order of
        // the spans does not matter.
        val pages = spans.map { it.onClick(terms); splash.openedPage() }.toSet()
        assertEquals(setOf("Privacy Policy" to "https://www.baidu.com/", "Terms of Service" to "https://www.baidu.com/"), pages)
    }
}
