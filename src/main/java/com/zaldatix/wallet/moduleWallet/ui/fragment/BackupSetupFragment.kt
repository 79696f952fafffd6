/*
 * Offers two choices after wallet setup. Back up now moves forward to the caution screen. Skip
 * leaves this screen through the activity's back-press handling. The click handlers sit in the
 * companion and receive the fragment explicitly.
 */
package com.zaldatix.wallet.moduleWallet.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.zaldatix.wallet.moduleWallet.databinding.FragmentBackupSetupBinding
import com.braravel.base.BaseBindFragment
import com.braravel.base.BaseViewModel
import com.braravel.base.ext.setOnSafeClickListener

/** 
 * 钱包备份-设置页面
 */
class BackupSetupFragment :
        BaseBindFragment<BaseViewModel, FragmentBackupSetupBinding>() {

    override fun init(
            savedInstanceState: Bundle?
    ) {

        // 设置立即备份按钮点击事件
        viewBind.tvBackupNow.setOnSafeClickListener { onBackupSetupClick(this, it) }

        // 设置以后备份按钮点击事件
        viewBind.tvSkip.setOnSafeClickListener { onSkipClick(this, it) }
    }

    override fun destroy() {}

    companion object {
        @JvmStatic
        fun onBackupSetupClick(fragment: BackupSetupFragment, view: View) {
            fragment.findNavController().navigate(BackupSetupFragmentDirections.actionBackupSetupFragmentToBackupCautionFragment())
        }

        /**
         * Going through onBackPressedDispatcher lets any registered back callbacks run before the
         * default back behaviour.
         */
        @JvmStatic
        fun onSkipClick(fragment: BackupSetupFragment, view: View) {
            // 页面回退
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
