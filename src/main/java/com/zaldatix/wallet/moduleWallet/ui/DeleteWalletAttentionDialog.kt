/*
 * Shows a dimmed attention bottom sheet whose layout comes from
 * DialogDeleteWalletAttentionBinding. It is opened through show, so only one copy is shown at a
 * time, and it has no data to load or observe.
 */
package com.zaldatix.wallet.moduleWallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.zaldatix.wallet.moduleWallet.databinding.DialogDeleteWalletAttentionBinding
import com.zaldatix.wallet.moduleWallet.viewmodel.WalletDetailViewModel
import com.dz.ui.BaseBottomSheetDialogFragment

class DeleteWalletAttentionDialog : BaseBottomSheetDialogFragment<DialogDeleteWalletAttentionBinding>() {

    private val walletViewModel by activityViewModels<WalletDetailViewModel>()

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // Dismisses any copy already shown under this tag before showing a new one, so
            // repeated taps never stack sheets.
            fragmentManager.findFragmentByTag("DeleteWalletAttentionDialog")?.run { (this as DialogFragment).dismiss() }
            DeleteWalletAttentionDialog().show(fragmentManager, "DeleteWalletAttentionDialog")
        }
    }

    override fun isDimEnabled(): Boolean {
        return true
    }

    override fun initData() {
    }

    override fun initView() {
        // Continue only closes the sheet and triggers nothing else here.
        binding.tvContinue.setOnClickListener { dismiss() }
    }

    override fun subscribeUi() {
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): DialogDeleteWalletAttentionBinding {
        return DialogDeleteWalletAttentionBinding.inflate(inflater, container, false)
    }
}
