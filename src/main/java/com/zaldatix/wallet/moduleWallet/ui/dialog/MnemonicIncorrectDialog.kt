package com.zaldatix.wallet.moduleWallet.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zaldatix.wallet.moduleWallet.databinding.DialogMnemonicIncorrectBinding
import com.dz.ui.BaseBottomSheetDialogFragment

/**
 * onResult is called only from the try-again button, with (true, "MnemonicIncorrectDialog").
 * Closing the sheet any other way never calls it. The callback has a default, so the framework can
 * re-create the sheet when it restores the activity; BaseActivity then removes it.
 */
class MnemonicIncorrectDialog(
    val onResult: (Boolean, String) -> Unit = { _, _ -> }
) : BaseBottomSheetDialogFragment<DialogMnemonicIncorrectBinding>() {
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogMnemonicIncorrectBinding {
        return DialogMnemonicIncorrectBinding.inflate(inflater, container, false)
    }

    override fun initData() {

    }

    override fun subscribeUi() {
    }

    override fun initView() {
        // The callback runs before dismiss, while the dialog is still attached.
        binding.tvTryAgain.setOnClickListener {
            onResult.invoke(true, "MnemonicIncorrectDialog")
            dismiss()
        }
    }

    override fun isDimEnabled() = true

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            onResult: (Boolean, String) -> Unit
        ) {
            // Dismisses any instance already shown under this tag, so only the new one remains.
            val tag = "MnemonicIncorrectDialog"
            val dialogFragment =
                fragmentManager.findFragmentByTag(tag)
            (dialogFragment as DialogFragment?)?.dismiss()
            MnemonicIncorrectDialog(onResult)
                .show(fragmentManager, tag)
        }
    }
}
