/*
 * Offers a new app version in a dialog with upgrade and not-now actions. show() dismisses any
 * dialog already under the same tag and passes the VersionDetail as a Parcelable argument.
 * initData reads it back to fill the release notes and, for a forced upgrade, hides not now and
 * blocks cancelling. The companion's click handlers store the declined version or open its
 * download address, and onStart sizes the window once it exists.
 */
package com.zaldatix.business.setting.ui

import CommonRes.R
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.zaldatix.business.setting.api.model.VersionDetail
import com.zaldatix.wallet.moduleSetting.databinding.DialogUpgradeBinding
import com.dz.ui.BaseDialogFragment
import com.dz.data.mmkv.MMKVUtil

class UpgradeDialog : BaseDialogFragment<DialogUpgradeBinding>() {
    companion object {
        private val TAG = "UpgradeDialog"
        private const val ARG_VERSION_DETAIL = "version_detail"

        fun show(
            fragmentManager: FragmentManager,
            versionDetail: VersionDetail,
        ) {
            // Only one upgrade dialog is kept: any fragment found under TAG is cast to
            // DialogFragment and dismissed before the new one is shown.
            val fragment: Fragment? = fragmentManager.findFragmentByTag(TAG)
            fragment?.run { (this as DialogFragment).run { dismiss() } }
            val dialog = UpgradeDialog()
            val args = Bundle()
            args.putParcelable(ARG_VERSION_DETAIL, versionDetail)
            dialog.arguments = args
            dialog.show(fragmentManager, TAG)
        }

        /**
         * Remembers the offered version under key_last_new_version, so MainActivity does not offer
         * this optional upgrade again, and closes the dialog.
         */
        @JvmStatic
        fun onNotNowClick(dialog: UpgradeDialog, view: View) {
            MMKVUtil.putString("key_last_new_version", dialog.versionDetail?.version ?: "")
            dialog.dismiss()
        }

        /**
         * Opens the download address of the new version. A forced upgrade keeps the dialog open.
         */
        @JvmStatic
        fun onUpgradeClick(dialog: UpgradeDialog, view: View) {
            val url = dialog.versionDetail?.url
            if (!url.isNullOrEmpty()) {
                dialog.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            // forced != true also holds for a null versionDetail, so only a forced upgrade stays
            // open after the tap.
            if (dialog.versionDetail?.forced != true) {
                dialog.dismiss()
            }
        }
    }

    var versionDetail: VersionDetail? = null
    override fun initData() {
        versionDetail = arguments?.getParcelable(ARG_VERSION_DETAIL)
        versionDetail?.run {
            val tempString = StringBuilder()
            // Each line gets a trailing newline and trim() drops the last one, so ["A", "B"]
            // becomes "A\nB"; null content leaves the text empty.
            content?.forEachIndexed { index, s ->
                tempString.append("${s}\n")
            }
            binding.tvUpdateContent.text = tempString.toString().trim()
            if (versionDetail?.forced == true) {
                binding.tvNotNow.visibility = View.GONE
            }
            // Back presses and outside taps close the dialog only when the upgrade is not forced.
            // If the dialog has not been created yet, dialog is null and these calls are skipped.
            dialog?.run { setCancelable(versionDetail?.forced != true) }
            dialog?.run { setCanceledOnTouchOutside(versionDetail?.forced != true) }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): DialogUpgradeBinding {
        return DialogUpgradeBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // The second argument tells the listener which button it serves: 0 for not now, 1 for
        // upgrade.
        binding.tvNotNow.setOnClickListener(UpgradeDialogClickListener(this, 0))
        binding.tvUpgrade.setOnClickListener(UpgradeDialogClickListener(this, 1))
    }

    override fun subscribeUi() {

    }

    override fun isCancelableTouchOutside(): Boolean {
        return versionDetail?.forced ?: false
    }

    override fun isCancelableDialog(): Boolean {
        return versionDetail?.forced ?: false
    }

    override fun isDimEnabled(): Boolean {
        return true
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // Twice dp_20 leaves that margin on each side. For example, on a screen 1080 px wide
            // with dp_20 at 60 px, the dialog is 960 px wide.
            val margin = resources.getDimensionPixelOffset(R.dimen.dp_20) * 2
            setLayout(
                ScreenUtils.getScreenWidth() - margin,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
