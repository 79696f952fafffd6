/*
 * Shows the installed app version on an about screen, opens the user agreement and privacy policy
 * in the shared web view, and offers an upgrade when one is known. initData writes the version
 * name and asks the view model to check for an upgrade. subscribeUI then copies that view model's
 * upgrade LiveData into an update dot and a version label. The click handlers in the companion
 * read the same LiveData, so the check-update button opens UpgradeDialog only once a non-null
 * upgrade has been posted, and otherwise shows a toast saying the version is the latest.
 */
package com.zaldatix.business.security.ui

import CommonRes.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.zaldatix.business.setting.ui.UpgradeDialog
import com.zaldatix.business.setting.vm.AboutViewModel
import com.zaldatix.wallet.moduleSetting.databinding.ActivityAboutBinding
import com.dz.widget.toaster.showToastSuccess
import com.braravel.base.BaseWalletActivity
import com.braravel.base.CommonWebViewActivity

class AboutActivity : BaseWalletActivity<AboutViewModel, ActivityAboutBinding>() {

    override fun initData() {
        viewBind.tvAppVersion.text =
            getString(R.string.setting_about_us_version, AppUtils.getAppVersionName())
        viewModel.checkUpgrade()
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBind.tvUserAgreement.setOnClickListener { onUserAgreementClicked(this, it) }
        viewBind.tvPrivacyPolicy.setOnClickListener { onPrivacyPolicyClicked(this, it) }
        viewBind.tvCheckUpdate.setOnClickListener { onCheckUpdateClicked(this, it) }
    }

    override fun subscribeUI() {
        // A null value means no upgrade is known, so the dot is hidden and the label cleared; an
        // upgrade whose version is "2.1" shows as "v2.1".
        viewModel.upgradeVersionLiveData.observe(this) { upgrade ->
            if (upgrade != null) {
                viewBind.vUpdateDot.visibility = View.VISIBLE
                viewBind.tvLatestVersion.text = "v${upgrade.version}"
            } else {
                viewBind.vUpdateDot.visibility = View.GONE
                viewBind.tvLatestVersion.text = ""
            }
        }
    }

    companion object {
        const val TEMP_PROTOCOL_URL = "https://www.baidu.com/"

        fun start(context: Context) {
            Intent(context, AboutActivity::class.java).run {
                context.startActivity(this)
            }
        }

        @JvmStatic
        fun onUserAgreementClicked(activity: AboutActivity, view: View) {
            // Both agreement handlers open the same URL constant and differ only in the page title
            // passed to the web view.
            val title = activity.getString(R.string.setting_user_agreement)
            CommonWebViewActivity.start(activity, TEMP_PROTOCOL_URL, title)
        }

        @JvmStatic
        fun onPrivacyPolicyClicked(activity: AboutActivity, view: View) {
            val title = activity.getString(R.string.setting_privacy_policy)
            CommonWebViewActivity.start(activity, TEMP_PROTOCOL_URL, title)
        }

        @JvmStatic
        fun onCheckUpdateClicked(activity: AboutActivity, view: View) {
            // This reads the value already held rather than starting a new check, so a tap before
            // any value is posted finds null and gets the toast.
            val current = activity.viewModel.upgradeVersionLiveData.value
            if (current != null) {
                UpgradeDialog.show(activity.supportFragmentManager, current)
            } else {
                activity.showToastSuccess(R.string.setting_about_us_latest_version)
            }
        }
    }
}
