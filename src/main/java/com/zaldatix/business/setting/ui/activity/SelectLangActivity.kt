/*
 * Lets the user switch the app language among three fixed options and marks the active one.
 * initData fills the three rows with labels from LocaleUtils.getLanguageDisplayNames. It then
 * finds the current language by comparing LocaleUtils.getLanguageDisplayName against those labels,
 * so positions 0, 1 and 2 must line up with the rows and with languageCodeAt. A row click turns
 * its position into a language code. If that code differs from the stored one, it is saved and the
 * app's launch activity is restarted.
 */
package com.zaldatix.business.setting.ui.activity

import CommonRes.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zaldatix.wallet.moduleSetting.databinding.ActivitySelectLangBinding
import com.braravel.base.BaseViewModel
import com.braravel.base.BaseWalletActivity
import com.braravel.base.ext.setOnSafeClickListener
import com.braravel.utils.LocaleUtils

class SelectLangActivity : BaseWalletActivity<BaseViewModel, ActivitySelectLangBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SelectLangActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBind.tvSimChinese.setOnSafeClickListener { setAppLanguage(languageCodeAt(0)) }
        viewBind.tvEnglish.setOnSafeClickListener { setAppLanguage(languageCodeAt(1)) }
        viewBind.tvTraditionalChinese.setOnSafeClickListener { setAppLanguage(languageCodeAt(2)) }
    }

    override fun initData() {
        viewBind.tvSimChinese.text = LocaleUtils.getLanguageDisplayNames(this)[0]
        viewBind.tvEnglish.text = LocaleUtils.getLanguageDisplayNames(this)[1]
        viewBind.tvTraditionalChinese.text = LocaleUtils.getLanguageDisplayNames(this)[2]
        // The match is made on label text, not on a code. A name outside the three labels falls to
        // the else branch, which checks the first row just as position 0 does.
        val currentLang = LocaleUtils.getLanguageDisplayName(this)
        when (currentLang) {
            LocaleUtils.getLanguageDisplayNames(this)[0] -> {
                viewBind.ivSimChineseCheck.visibility = View.VISIBLE
                viewBind.ivEnglishCheck.visibility = View.GONE
                viewBind.ivTraditionalChineseCheck.visibility = View.GONE
            }

            LocaleUtils.getLanguageDisplayNames(this)[1] -> {
                viewBind.ivSimChineseCheck.visibility = View.GONE
                viewBind.ivEnglishCheck.visibility = View.VISIBLE
                viewBind.ivTraditionalChineseCheck.visibility = View.GONE
            }

            LocaleUtils.getLanguageDisplayNames(this)[2] -> {
                viewBind.ivSimChineseCheck.visibility = View.GONE
                viewBind.ivEnglishCheck.visibility = View.GONE
                viewBind.ivTraditionalChineseCheck.visibility = View.VISIBLE
            }

            else -> {
                viewBind.ivSimChineseCheck.visibility = View.VISIBLE
                viewBind.ivEnglishCheck.visibility = View.GONE
                viewBind.ivTraditionalChineseCheck.visibility = View.GONE
            }
        }
    }

    override fun subscribeUI() {
    }

    /**
     * Maps a row position to the code passed to LocaleUtils: 0 gives zh-CN, 1 gives en, 2 gives
     * zh-TW, and any other value falls back to en.
     */
    private fun languageCodeAt(position: Int): String {
        return when (position) {
            0 -> "zh-CN"
            1 -> "en"
            2 -> "zh-TW"
            else -> "en"
        }
    }

    private fun setAppLanguage(languageCode: String) {
        // Comparing with the stored code first means tapping the already active language saves
        // nothing and starts no relaunch.
        if (LocaleUtils.getLanguage(this) != languageCode) {
            LocaleUtils.setLanguage(this, languageCode)
            // Relaunch the app in a fresh task so the new locale takes effect everywhere
            val intent = applicationContext.packageManager
                .getLaunchIntentForPackage(applicationContext.applicationContext.packageName)
            // CLEAR_TASK only takes effect together with NEW_TASK. It removes the activities in
            // the current task, this screen included, so every screen is rebuilt under the new
            // locale.
            intent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    override fun getTitleBarTitle(): String {
        return getString(R.string.setting_select_language_title)
    }
}
