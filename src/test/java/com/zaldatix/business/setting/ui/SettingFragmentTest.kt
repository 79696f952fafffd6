/*
 * Hosts the settings page from the settings provider in a bare AppCompatActivity, with the Backend
 * server running for the whole class. One test clicks each row and checks which screen it starts,
 * then picks a currency from the sheet. The other opens the language sheet, picks English, and
 * expects the app to restart at Splash on a fresh task.
 */
package com.zaldatix.business.setting.ui

import android.content.Intent
import android.view.View
import com.braravel.utils.LocaleUtils
import com.zaldatix.business.security.ui.AboutActivity
import com.zaldatix.business.security.ui.SecurityActivity
import com.zaldatix.business.security.ui.SecurityPrivacyActivity
import com.zaldatix.business.setting.Backend
import com.zaldatix.business.setting.nextStartedClass
import com.zaldatix.business.setting.settingFragment
import com.zaldatix.business.setting.shown
import com.zaldatix.business.setting.shownDialog
import com.zaldatix.business.setting.ui.activity.NotificationActivity
import com.zaldatix.wallet.waitUntil
import com.zaldatix.chain.CurrencyUtils
import com.zaldatix.wallet.SplashActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The settings page of ISettingRouterProvider.getSettingFragment: its rows, the language and
 * currency sheets.
 */
@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = Backend.start()
        @AfterClass @JvmStatic fun stopBackend() = Backend.stop()
    }

    @Test
    fun rowsOpenTheirScreensAndTheCurrencySheetSetsTheCurrency() {
        // A known starting currency lets the later pick prove a change.
        CurrencyUtils.setCurrency("USD")
        val (host, page) = settingFragment()
        with(page.viewBind) {
            // Each row is paired with the class it should start; two are given by name, and null
            // means the row starts no activity.
            mapOf(
                svNotify to NotificationActivity::class.java.name,
                tvWallet to "com.zaldatix.wallet.moduleWallet.ui.WalletDetailActivity",
                tvTransaction to "com.zaldatix.wallet.moduleWallet.ui.TransactionHistoryActivity",
                tvSecurity to SecurityActivity::class.java.name, tvPrivacy to SecurityPrivacyActivity::class.java.name,
                tvAbout to AboutActivity::class.java.name, tvFaq to null
            ).forEach { (row, screen) ->
                row.performClick()
                // nextStartedClass pops the intent, so each check sees only what that one click
                // started.
                assertEquals(screen, host.get().nextStartedClass())
            }

            tvCurrency.performClick()
            waitUntil("currency sheet") { page.shownDialog("CurrencySelectDialog") != null }
            val sheet = page.shownDialog("CurrencySelectDialog") as CurrencySelectDialog
            val rows = sheet.binding.rvCurrencies
            // The sheet lists three currencies, and the second row picks CNY.
            assertEquals(3, rows.adapter!!.itemCount)
            // getChildAt indexes laid-out rows, so index 1 is the second row shown.
            rows.getChildAt(1).performClick()
            assertEquals("CNY", CurrencyUtils.getCurrency())
            // The choice is saved at once but the label updates later, hence the wait; by then the
            // sheet must be dismissed.
            waitUntil("currency label") { tvCurrencyValue.shown == "CNY" }
            assertNull(page.shownDialog("CurrencySelectDialog"))
        }
    }

    @Test
    fun languageSheetRowsApplyTheirLanguage() {
        // The language is stored for the app, so it is set before the page reads it for its label.
        LocaleUtils.setLanguage(RuntimeEnvironment.getApplication(), "zh-CN")
        val (host, page) = settingFragment()
        assertEquals("简体中文", page.viewBind.tvLangValue.shown)
        page.viewBind.tvLang.performClick()
        waitUntil("language sheet") { page.shownDialog("LanguageSelectDialog") != null }
        val sheet = page.shownDialog("LanguageSelectDialog") as LanguageSelectDialog
        // The checked box follows the stored language.
        assertTrue(sheet.binding.cbSimChineseSelect.isChecked)
        // Each language is named in its own script, whatever the current language is.
        assertEquals(listOf("简体中文", "English", "繁體中文"),
            with(sheet.binding) { listOf(tvSimChinese.shown, tvEnglish.shown, tvTraChinese.shown) })

        sheet.binding.svEnglishBg.performClick()
        // Applying a language finishes the host and restarts at Splash with CLEAR_TASK and
        // NEW_TASK, so screens in the old language go away.
        waitUntil("language applied") { host.get().isFinishing }
        assertEquals("en", LocaleUtils.getLanguage(host.get()))
        val restart = shadowOf(host.get()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, restart.flags)
    }
}
