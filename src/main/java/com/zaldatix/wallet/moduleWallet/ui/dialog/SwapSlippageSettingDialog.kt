/*
 * Bottom sheet for swap slippage: each of seven views gets its own SwapSlippageClickListener with
 * an index, 0 to 4 for the five preset chips in ascending order, 5 for apply and 6 for the cancel
 * icon. The caller's callback is held in onResult, which show sets before the dialog appears.
 */
package com.zaldatix.wallet.moduleWallet.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.zaldatix.wallet.moduleWallet.databinding.DialogSwapSlippageSettingBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 滑点设置：预设 0.1/0.5/1/2/5 % 填入输入框，应用后把输入的值回传。
 */
class SwapSlippageSettingDialog : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so it can be read from onViewCreated onward.
     */
    lateinit var binding: DialogSwapSlippageSettingBinding

    /** Gets the entered percentage (without "%") and the dialog's tag. */
    @JvmField
    var onResult: (String, String) -> Unit = { _, _ -> }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSwapSlippageSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvPercentDotOne.setOnClickListener(SwapSlippageClickListener(this, 0))
        binding.tvPercentDotFive.setOnClickListener(SwapSlippageClickListener(this, 1))
        binding.tvPercentOne.setOnClickListener(SwapSlippageClickListener(this, 2))
        binding.tvPercentTwo.setOnClickListener(SwapSlippageClickListener(this, 3))
        binding.tvPercentFive.setOnClickListener(SwapSlippageClickListener(this, 4))
        binding.tvApply.setOnClickListener(SwapSlippageClickListener(this, 5))
        binding.ivCancel.setOnClickListener(SwapSlippageClickListener(this, 6))
    }

    companion object {
        fun show(fragmentManager: FragmentManager, onResult: (value: String, tag: String) -> Unit) {
            SwapSlippageSettingDialog().also { it.onResult = onResult }
                .show(fragmentManager, "SwapSlippageSettingDialog")
        }
    }
}
