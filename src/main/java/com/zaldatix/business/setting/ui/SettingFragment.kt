/*
 * Builds the settings screen, where each row opens another activity, a module page or a selection
 * dialog, and observed view-model data fills the language, currency and unread-notification
 * labels. init wires the click listeners and the observers in the view lifecycle, and onResume
 * checks for unread notifications each time the screen returns. A language change stores the new
 * code, relaunches the app's launch activity in a cleared task and finishes the host activity. The
 * companion object exposes the same handlers as static functions that take the fragment as an
 * argument.
 */
package com.zaldatix.business.setting.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zaldatix.business.security.ui.AboutActivity
import com.zaldatix.business.security.ui.SecurityActivity
import com.zaldatix.business.security.ui.SecurityPrivacyActivity
import com.zaldatix.business.setting.vm.SettingViewModel
import com.zaldatix.wallet.moduleSetting.databinding.FragmentSettingBinding
import com.braravel.base.BaseBindFragment
import com.braravel.basearouter.ModulesProviderManager
import com.braravel.utils.LocaleUtils

class SettingFragment : BaseBindFragment<SettingViewModel, FragmentSettingBinding>() {
    override fun init(savedInstanceState: Bundle?) {
        viewBind.svNotify.setOnClickListener { openNotificationSettings(it) }
        viewBind.tvWallet.setOnClickListener { openWalletManagement(it) }
        viewBind.tvTransaction.setOnClickListener { openTransactionHistory(it) }
        viewBind.tvLang.setOnClickListener { showLanguageDialog(it) }
        viewBind.tvCurrency.setOnClickListener { showCurrencyDialog(it) }
        viewBind.tvSecurity.setOnClickListener { startSecurityActivity(it) }
        viewBind.tvFaq.setOnClickListener { doNothing(it) }
        viewBind.tvPrivacy.setOnClickListener { startSecurityPrivacyActivity(it) }
        viewBind.tvAbout.setOnClickListener { startAboutActivity(it) }
        viewModel.run {
            // Both observers are bound to viewLifecycleOwner, so they stop with the fragment's
            // view rather than with the fragment.
            languageLiveData.observe(viewLifecycleOwner, ::onLanguageChanged)
            currencyLiveData.observe(viewLifecycleOwner, ::onCurrencyChanged)
        }

        // Filled directly from LocaleUtils, so the label does not wait for languageLiveData.
        viewBind.tvLangValue.text = LocaleUtils.getLanguageDisplayName(requireContext())

        viewModel.registerPushListener()
        viewModel.hasUnReadNotifyEvent.observe(viewLifecycleOwner, ::setNotifyNewVisible)
    }

    override fun onResume() {
        super.onResume()
        // checkHasUnreadNotify runs on every resume, not only once in init.
        viewModel.checkHasUnreadNotify()
    }

    override fun destroy() {

    }

    private fun setNotifyNewVisible(hasUnRead: Boolean) {
        // GONE rather than INVISIBLE, so the marker takes no space when nothing is unread.
        if (hasUnRead) {
            viewBind.svNotifyNew.visibility = View.VISIBLE
        } else {
            viewBind.svNotifyNew.visibility = View.GONE
        }
    }

    private fun openTransactionHistory(view: View) {
        ModulesProviderManager.walletProvider.gotoTransactionHistory(requireContext())
    }

    private fun showLanguageDialog(view: View) {
        LanguageSelectDialog.show(childFragmentManager)
    }

    private fun showCurrencyDialog(view: View) {
        CurrencySelectDialog.show(childFragmentManager)
    }

    private fun startSecurityActivity(view: View) {
        SecurityActivity.start(requireContext())
    }

    private fun doNothing(view: View) {
        // no-op
    }

    private fun startSecurityPrivacyActivity(view: View) {
        SecurityPrivacyActivity.start(requireContext())
    }

    private fun startAboutActivity(view: View) {
        AboutActivity.start(requireContext())
    }

    private fun openNotificationSettings(view: View) {
        ModulesProviderManager.settingProvider.gotoNotificationActivity(requireContext())
    }

    private fun openWalletManagement(view: View) {
        ModulesProviderManager.walletProvider.gotoWalletManagement(requireContext())
    }

    /**
     * The label shows the name of the language now stored. An empty name keeps the current label.
     */
    private fun onLanguageChanged(languageIndex: Int) {
        // Indexes other than 0 and 2 become en; see languageCodeAt.
        val language = languageCodeAt(languageIndex)
        applyLanguage(language)
        LocaleUtils.getLanguageDisplayName(requireContext())
            .let { if (it.isNotEmpty()) viewBind.tvLangValue.text = it }
        // The host activity is finished even when applyLanguage returned early because the
        // language was unchanged.
        this.activity?.finish()
    }

    private fun onCurrencyChanged(currency: String) {
        // The currency's position in supportCurrency() picks the currency_list entry, so both
        // lists must share an order. For example, a currency at index 1 shows the second entry,
        // and an unsupported currency keeps the current label.
        val index = viewModel.supportCurrency().indexOf(currency)
        if (index == -1) {
            return
        }
        resources.getStringArray(CommonRes.R.array.currency_list)[index].let {
            viewBind.tvCurrencyValue.text = it
        }
    }

    /**
     * Applies the new language preference and restarts the app.
     * @param language The language to apply
     */
    private fun applyLanguage(language: String) {
        // Picking the language that is already stored returns here, so no restart happens.
        if (LocaleUtils.getLanguage(requireContext()) == language) {
            return
        }
        LocaleUtils.setLanguage(requireContext(), language)
        // The launch intent of this app's package names the activity to restart into.
        val restartIntent =
            requireContext().applicationContext.packageManager?.getLaunchIntentForPackage(
                requireContext().applicationContext.applicationContext.packageName
            )
        // NEW_TASK together with CLEAR_TASK drops the current task's activities, so the app starts
        // fresh with the new language.
        restartIntent?.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        requireContext().startActivity(restartIntent)
    }

    /**
     * Map language index to language code
     * @param index The index of the language
     * @return The language code
     */
    private fun languageCodeAt(index: Int) = when (index) {
        // Index 1 is not listed, so languageCodeAt(1) and languageCodeAt(5) both give en.
        0 -> "zh-CN" // Simplified Chinese
        2 -> "zh-TW" // Traditional Chinese
        else -> "en" // English
    }

    /**
     * Row handlers by name, for SettingClickListener and SettingPurchaseClickListener.
     */
    companion object {
        @JvmStatic
        fun onNotificationClick(fragment: SettingFragment, view: View) = fragment.openNotificationSettings(view)

        @JvmStatic
        fun onAboutClick(fragment: SettingFragment, view: View) = fragment.startAboutActivity(view)

        @JvmStatic
        fun onWalletClick(fragment: SettingFragment, view: View) = fragment.openWalletManagement(view)

        @JvmStatic
        fun onTransactionClick(fragment: SettingFragment, view: View) = fragment.openTransactionHistory(view)

        @JvmStatic
        fun onLanguageClick(fragment: SettingFragment, view: View) = fragment.showLanguageDialog(view)

        @JvmStatic
        fun onCurrencyClick(fragment: SettingFragment, view: View) = fragment.showCurrencyDialog(view)

        @JvmStatic
        fun onSecurityClick(fragment: SettingFragment, view: View) = fragment.startSecurityActivity(view)

        @JvmStatic
        fun onPrivacyClick(fragment: SettingFragment, view: View) = fragment.startSecurityPrivacyActivity(view)

        /**
         * The FAQ row has no page yet.
         */
        @JvmStatic
        fun onFaqClick(view: View) {
        }

        /**
         * This runs the full language flow, so it can restart the app, and it finishes the host
         * activity if one is attached.
         */
        @JvmStatic
        fun onLanguageChanged(fragment: SettingFragment, languageIndex: Int) = fragment.onLanguageChanged(languageIndex)

        @JvmStatic
        fun onCurrencyChanged(fragment: SettingFragment, currency: String) = fragment.onCurrencyChanged(currency)

        @JvmStatic
        fun onUnreadNotifyChanged(fragment: SettingFragment, hasUnRead: Boolean) = fragment.setNotifyNewVisible(hasUnRead)
    }


}
