/*
 * Tests the Settings screen reached from the gear on Home, and the language, currency and theme
 * choices. A helper creates a wallet and mounts the wallet fragment from the module provider in a
 * bare activity. When a balance is given, it waits for that balance, then opens Settings from the
 * gear. Each test changes one setting and checks the value stored through its utility, and checks
 * that a newly built SettingActivity shows the change. The currency is reset to USD before every
 * test because one test switches it to CNY.
 */
package com.zaldatix.business.setting.ui.activity

import android.content.Intent
import android.content.res.Configuration
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.braravel.basearouter.ModulesProviderManager
import com.braravel.utils.LocaleUtils
import com.dz.data.mmkv.MMKVUtil
import com.zaldatix.business.security.ui.AboutActivity
import com.zaldatix.business.security.ui.SecurityActivity
import com.zaldatix.business.security.ui.ThemeModeActivity
import com.zaldatix.business.setting.Backend
import com.zaldatix.wallet.newWallet
import com.zaldatix.business.setting.nextStartedClass
import com.zaldatix.business.setting.openNext
import com.zaldatix.business.setting.shown
import com.zaldatix.wallet.waitUntil
import com.zaldatix.chain.CurrencyUtils
import com.zaldatix.wallet.SplashActivity
import com.zaldatix.wallet.moduleWallet.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Settings from Home's gear and the language, currency and theme rows.
 */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    companion object {
        /**
         * The stub backend supplies the prices that Home's balance depends on.
         */
        @BeforeClass @JvmStatic fun startBackend() = Backend.start()
        @AfterClass @JvmStatic fun stopBackend() = Backend.stop()
    }

    /**
     * Starts each test in USD, since chosenCurrencyReloadsHomeBalances leaves the currency at CNY.
     */
    @Before
    fun usd() = CurrencyUtils.setCurrency("USD")

    /** Home's page (MainActivity's tab 0, from "/wallet/module") and the screen its gear opens. */
    private fun openSettingsFromHome(trx: String? = null): Pair<AppCompatActivity, SettingActivity> {
        // trx is handed to newWallet. Without it, no balance wait happens below.
        newWallet(trx)
        // The wallet fragment is hosted in a plain AppCompatActivity, so only Home's page is shown
        // and not MainActivity's tabs.
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        home.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ModulesProviderManager.walletProvider.getWalletFragment()).commitNow()
        // Waits only when a balance was asked for. It waits until Home shows something other than
        // $0.00.
        waitUntil("Home's balance") { trx == null || home.balance() != "$0.00" }
        home.findViewById<View>(R.id.iv_setting).performClick()
        // The returned pair lets a test watch Home's balance while it changes settings.
        return home to home.openNext(SettingActivity::class.java)
    }

    /**
     * Reads Home's total balance as it is shown, including the currency sign.
     */
    private fun AppCompatActivity.balance() = findViewById<android.widget.TextView>(R.id.tv_wallet_balance).shown

    @Test
    fun gearOpensSettingsAndEveryRowReachesItsScreen() {
        val settings = openSettingsFromHome().second
        with(settings.viewBind) {
            // With nothing chosen yet, the rows show English, USD and Follow system.
            assertEquals("English", tvLangValue.shown)
            assertEquals("USD", tvCurrencyValue.shown)
            assertEquals("Follow system", tvThemeValue.shown)
            // Screens in other modules are named by string, so the test does not need their
            // classes. Each row click is checked by the class name of the next started activity.
            mapOf(
                tvWallet to "com.zaldatix.wallet.moduleWallet.ui.WalletDetailActivity",
                tvLang to SelectLangActivity::class.java.name, tvCurrency to SelectCurrencyActivity::class.java.name,
                tvSecurity to SecurityActivity::class.java.name, tvTheme to ThemeModeActivity::class.java.name,
                tvAbout to AboutActivity::class.java.name,
                tvAddressBook to "com.zaldatix.wallet.moduleWallet.ui.activity.AddressBookActivity"
            ).forEach { (row, screen) ->
                row.performClick()
                // nextStartedClass takes one started intent per click, so the order of the rows
                // does not matter.
                assertEquals(screen, settings.nextStartedClass())
            }
        }
    }

    @Test
    fun chosenLanguageRestartsTheAppInIt() {
        val settings = openSettingsFromHome().second
        settings.viewBind.tvLang.performClick()
        val languages = settings.openNext(SelectLangActivity::class.java)
        assertEquals(View.VISIBLE, languages.viewBind.ivEnglishCheck.visibility)

        languages.viewBind.tvTraditionalChinese.performClick()
        // Choosing traditional Chinese stores zh-TW as the app language.
        assertEquals("zh-TW", LocaleUtils.getLanguage(languages))
        val restart = shadowOf(languages).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        // The restart goes to Splash as a fresh task, clearing the old one, so every screen is
        // rebuilt in the new language.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, restart.flags)

        // the screens built after the restart speak traditional Chinese
        val again = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // A SettingActivity built after the change reads its own resources in zh-TW.
        assertEquals("設定", again.getString(CommonRes.R.string.setting_title))
        assertEquals("繁體中文", again.viewBind.tvLangValue.shown)
        assertEquals("跟隨系統", again.viewBind.tvThemeValue.shown)
    }

    @Test
    fun chosenCurrencyReloadsHomeBalances() {
        val (home, settings) = openSettingsFromHome(trx = "100")
        // 100 TRX at 0.27 USD each shows as $27.00.
        assertEquals("$27.00", home.balance())

        settings.viewBind.tvCurrency.performClick()
        val currencies = settings.openNext(SelectCurrencyActivity::class.java)
        assertEquals(View.VISIBLE, currencies.viewBind.ivUsdCheck.visibility)
        currencies.viewBind.tvCny.performClick()
        // Choosing CNY stores it through CurrencyUtils.
        assertEquals("CNY", CurrencyUtils.getCurrency())

        // 100 TRX at 0.27 USD, 7.18 CNY per USD
        waitUntil("Home's balance in CNY") { home.balance() == "¥193.86" }
        // A newly built Settings screen shows the stored CNY.
        assertEquals("CNY", Robolectric.buildActivity(SettingActivity::class.java).setup().get().viewBind.tvCurrencyValue.shown)
    }

    @Test
    fun chosenThemeIsKeptAndApplied() {
        val settings = openSettingsFromHome().second
        settings.viewBind.tvTheme.performClick()
        val themes = settings.openNext(ThemeModeActivity::class.java)
        themes.viewBind.tvDark.performClick()

        // The dark choice is stored under key_theme_mode. The default of -1 makes a missing value
        // fail the assertion.
        assertEquals(ThemeModeActivity.MODE_DARK, MMKVUtil.getInt("key_theme_mode", -1))
        // The choice is also applied process-wide through AppCompatDelegate.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(View.VISIBLE, themes.viewBind.ivDarkCheck.visibility)
        assertEquals(View.GONE, themes.viewBind.ivFollowCheck.visibility)
        val again = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("Dark", again.viewBind.tvThemeValue.shown)
        // The night bit is tested with a mask because uiMode also carries the UI mode type.
        assertTrue(again.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_YES != 0)
    }
}
