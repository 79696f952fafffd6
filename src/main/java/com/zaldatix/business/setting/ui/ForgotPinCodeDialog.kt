/*
 * Shows a bottom sheet whose only action, the OK button, closes it. The base class calls initData,
 * initView and subscribeUi, and getViewBinding supplies the binding. onStart opens the sheet fully
 * expanded with dragging turned off. The companion show closes any sheet already held under the
 * same tag before adding a new one.
 */
package com.zaldatix.business.setting.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.zaldatix.wallet.moduleSetting.databinding.DialogForgotBinding
import com.dz.ui.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * 忘记PIN码弹窗
 */
class ForgotPinCodeDialog :
    BaseBottomSheetDialogFragment<DialogForgotBinding>() {


    override fun initData() {
    }

    override fun initView() {
        binding.tvOk.setOnClickListener {
            dismiss()
        }
    }

    override fun subscribeUi() {

    }


    /**
     * 是否开启背景变暗
     */
    override fun isDimEnabled(): Boolean {
        return true
    }

    override fun onStart() {
        super.onStart()
        // The sheet container exists only once the dialog is shown, so this lookup runs in onStart
        // after super. If the view isn't found, the sheet keeps its default state and dragging.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
            val behavior = BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = false // 禁用拖动
            }
        }
    }
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogForgotBinding {
        return DialogForgotBinding.inflate(inflater, container, false)
    }

    companion object {

        fun show(fragmentManager: FragmentManager) {
            // Dismissing the earlier instance first keeps at most one sheet under this tag. A
            // fragment under the tag that isn't a DialogFragment makes the cast throw
            // ClassCastException.
            fragmentManager.findFragmentByTag("ForgotPinCodeDialog")?.let {
                (it as DialogFragment).dismiss()
            }
            ForgotPinCodeDialog().show(fragmentManager, "ForgotPinCodeDialog")
        }
    }

}
