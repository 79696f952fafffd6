/*
 * A bottom-sheet confirmation whose yes button sets allReadAction to true in NotificationViewModel
 * and then closes the dialog. The view model comes from activityViewModels, so the dialog and its
 * host activity share one instance and the activity sees the change. Before showing a new dialog,
 * the show helper dismisses any fragment already tagged AllReadAttentionDialog, so repeated calls
 * replace the dialog instead of stacking copies.
 */
package com.zaldatix.business.setting.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels

import com.zaldatix.business.setting.vm.NotificationViewModel
import com.zaldatix.wallet.moduleSetting.databinding.DialogAllReadAttentionBinding
import com.dz.ui.BaseBottomSheetDialogFragment

class AllReadAttentionDialog : BaseBottomSheetDialogFragment<DialogAllReadAttentionBinding>() {

    companion object {
        fun show(fragmentManager: FragmentManager) {
            fragmentManager.findFragmentByTag("AllReadAttentionDialog")?.let {
                (it as DialogFragment).dismiss()
            }
            AllReadAttentionDialog().show(
                fragmentManager,
                "AllReadAttentionDialog"
            )
        }
    }

    /**
     * Scoped to the host activity rather than to this dialog, so the value set here outlives the
     * dialog's dismissal.
     */
    val viewModel: NotificationViewModel by activityViewModels()

    override fun isDimEnabled(): Boolean {
        return true
    }

    override fun subscribeUi() {

    }

    override fun initView() {
        binding.tvYes.setOnClickListener {
            // NotificationActivity observes this and marks every notification read.
            viewModel.allReadAction.value = true
            dismiss()
        }
    }

    override fun initData() {
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogAllReadAttentionBinding {
        return DialogAllReadAttentionBinding.inflate(inflater, container, false)
    }
}
