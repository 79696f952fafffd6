/*
 * Serves as the settings hub: each row opens a screen for wallets, language, currency, security,
 * theme, about or the address book, and value labels show the current language, currency and
 * theme. Labels are filled at three points. initView sets the language name once; onResume rereads
 * the currency and the stored theme mode each time the screen returns to the front; and
 * subscribeUI hooks the view model's language and currency LiveData to handlers. A language update
 * converts its index to a code, relaunches the app if the code changed and then closes this
 * screen.
 */
package com.zaldatix.business.setting.ui.activity

import CommonRes.R
import android.content.Intent
import android.os.Bundle
import com.zaldatix.business.security.ui.AboutActivity
import com.zaldatix.business.security.ui.SecurityActivity
import com.zaldatix.business.security.ui.ThemeModeActivity
import com.zaldatix.business.setting.vm.SettingViewModel
import com.zaldatix.wallet.moduleSetting.databinding.ActivitySettingBinding
import com.dz.data.mmkv.MMKVUtil
import com.braravel.base.BaseWalletActivity
import com.braravel.base.ext.setOnSafeClickListener
import com.braravel.basearouter.ModulesProviderManager
import com.braravel.utils.LocaleUtils

class SettingActivity : BaseWalletActivity<SettingViewModel, ActivitySettingBinding>() {

    override fun initData() {
    }

    override fun subscribeUI() {
        viewModel.languageLiveData.observe(this, ::onLanguageChanged)
        viewModel.currencyLiveData.observe(this, ::onCurrencyChanged)
    }

    /**
     * Expects a non-null position, since the !! throws on null. The same position indexes both
     * languageCodeAt and the display-name list, so 1 yields en and the second label. finish() runs
     * even when the language was unchanged and no relaunch happened.
     */
    private fun onLanguageChanged(integer: Int?) {
        setAppLanguage(languageCodeAt(integer!!))
        val newLang = LocaleUtils.getLanguageDisplayNames(this)[integer]
        if (!newLang.isNullOrEmpty()) {
            viewBind.tvLangValue.text = newLang
        }
        finish()
    }

    private fun onCurrencyChanged(s: String?) {
        // Turns the currency string into its position in supportCurrency and shows the label at
        // that position in the currency_list array, so the two must share one order. An unknown
        // currency gives -1 and leaves the label alone.
        val index = viewModel.supportCurrency().indexOf(s)
        if (index != -1) {
            viewBind.tvCurrencyValue.text = resources.getStringArray(R.array.currency_list)[index]
        }
    }

    override fun onResume() {
        super.onResume()
        // Rereads getCurrency on every return to the front and shows the raw value rather than a
        // currency_list label.
        viewBind.tvCurrencyValue.text = viewModel.getCurrency()
        // -1: follow system, 1: light, 2: dark
        when (MMKVUtil.getInt("key_theme_mode", -1)) {
            -1 -> viewBind.tvThemeValue.text = getString(R.string.setting_theme_follow_system_mode)
            1 -> viewBind.tvThemeValue.text =
                getString(R.string.setting_theme_light_mode)

            // Any stored value other than -1, 1 or 2 matches no branch and leaves the theme label
            // as it was.
            2 -> viewBind.tvThemeValue.text =
                getString(R.string.setting_theme_dark_mode)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBind.tvWallet.setOnSafeClickListener { openWalletManagement() }
        viewBind.tvLang.setOnSafeClickListener { openLanguageSettings() }
        viewBind.tvCurrency.setOnSafeClickListener { openCurrencySettings() }
        viewBind.tvSecurity.setOnSafeClickListener { openSecurity() }
        viewBind.tvTheme.setOnSafeClickListener { openThemeMode() }
        viewBind.tvAbout.setOnSafeClickListener { openAbout() }
        viewBind.tvAddressBook.setOnSafeClickListener { openAddressBook() }

        viewBind.tvLangValue.text = LocaleUtils.getLanguageDisplayName(this)
    }

    private fun openWalletManagement() {
        ModulesProviderManager.walletProvider.gotoWalletManagement(this)
    }

    private fun openLanguageSettings() {
        SelectLangActivity.start(this)
    }

    private fun openCurrencySettings() {
        SelectCurrencyActivity.start(this)
    }

    private fun openSecurity() {
        SecurityActivity.start(this)
    }

    private fun openThemeMode() {
        ThemeModeActivity.start(this)
    }

    private fun openAbout() {
        AboutActivity.start(this)
    }

    private fun openAddressBook() {
        ModulesProviderManager.walletProvider.gotoAddressBookActivity(this)
    }

    /**
     * Follows the same rule as SelectLangActivity: it saves the code and relaunches in a cleared
     * task only when the code differs from the stored one.
     */
    private fun setAppLanguage(languageCode: String) {
        if (LocaleUtils.getLanguage(this) != languageCode) {
            LocaleUtils.setLanguage(this, languageCode)
            // Relaunch the app in a fresh task so the new locale takes effect everywhere
            val intent = applicationContext.packageManager
                .getLaunchIntentForPackage(applicationContext.applicationContext.packageName)
            intent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    private fun languageCodeAt(position: Int): String {
        return when (position) {
            0 -> "zh-CN"
            1 -> "en"
            2 -> "zh-TW"
            else -> "en"
        }
    }

    override fun getTitleBarTitle(): String {
        return getString(R.string.setting_title)
    }
}
