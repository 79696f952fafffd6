/*
 * Shows the backup caution text, enables the backup button only while the accept box is ticked,
 * and on click runs identity authentication through the settings provider. The authentication
 * callback moves to the backup view screen only when it reports success.
 */
package com.zaldatix.wallet.moduleWallet.ui.fragment

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.zaldatix.wallet.moduleWallet.ui.BackupUtils
import com.braravel.base.BaseBindFragment
import com.braravel.base.BaseViewModel
import com.braravel.base.ext.setOnSafeClickListener
import com.braravel.basearouter.ModulesProviderManager
import com.zaldatix.wallet.moduleWallet.databinding.FragmentBackupCautionBinding

/** 
 * 钱包备份-注意事项页面
 */
class BackupCautionFragment :
        BaseBindFragment<BaseViewModel, FragmentBackupCautionBinding>() {

    /**
     * The checkbox listener fires only on changes, so the button's starting enabled state comes
     * from the layout. A failed authentication leaves the user on this screen.
     */
    override fun init(
            savedInstanceState: Bundle?
    ) {

        // 设置注意事项内容
        viewBind.tvContent.text = BackupUtils.getCautionStringBuilder(requireContext())

        // 勾选框状态改变
        viewBind.cbAccept.setOnCheckedChangeListener { _, isChecked ->
            viewBind.tvBackupNow.isEnabled = isChecked
        }

        // 立即备份按钮点击
        viewBind.tvBackupNow.setOnSafeClickListener { _ ->

            // 启动身份验证
            ModulesProviderManager.settingProvider.startAuth(requireContext()) {success, msg ->
                
                // 判断验证是否成功
                if (success) {

                    // 跳转备份内容页面
                    findNavController().navigate(
                            BackupCautionFragmentDirections.actionBackupCautionFragmentToBackupViewFragment()
                    )
                }
            }
        }
    }

    override fun destroy() {}
}
