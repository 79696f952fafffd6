/*
 * A bottom-sheet dialog with a dimmed background whose only wired control, tvClose, dismisses it.
 * It needs no data and has no subscriptions. Callers open it through the companion's show method,
 * which first dismisses any fragment already registered under the class's simple name. It then
 * shows a fresh instance under that same tag, so repeated calls do not leave earlier copies open.
 */
package com.zaldatix.wallet.moduleWallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zaldatix.wallet.moduleWallet.databinding.DialogUnableDeleteWalletBinding
import com.dz.ui.BaseBottomSheetDialogFragment

class UnableDeleteWalletDialog : BaseBottomSheetDialogFragment<DialogUnableDeleteWalletBinding>() {

    override fun isDimEnabled() = true

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DialogUnableDeleteWalletBinding.inflate(inflater, container, false)

    override fun initData() {
    }

    override fun initView() {
        binding.tvClose.setOnClickListener { dismiss() }
    }

    override fun subscribeUi() {
    }

    companion object {
        /**
         * 显示弹窗
         */
        fun show(fragmentManager: FragmentManager) {

            // 如果已经存在同名的弹窗，先把它关掉
            fragmentManager.findFragmentByTag(UnableDeleteWalletDialog::class.java.simpleName)?.let {
                (it as DialogFragment).dismiss()
            }
            // The tag must stay the same string the lookup above uses; otherwise an earlier dialog
            // would not be found and dismissed.
            val unableDeleteWalletDialog = UnableDeleteWalletDialog()
            // 显示弹窗
            unableDeleteWalletDialog.show(fragmentManager, UnableDeleteWalletDialog::class.java.simpleName)
        }
    }
}
