/*
 * Shows a non-draggable bottom sheet where the user enters a six-digit PIN, with a biometric
 * shortcut and a forgot-PIN path, and reports the outcome to the caller when the sheet closes.
 * Digit taps build viewModel.confirmPin, refreshPinDots mirrors its length in six dots, and a full
 * PIN triggers validatePins. A wrong PIN goes through onError, which updates the stored failure
 * count that locks out comparison after five failures. Every way of closing ends in onDismiss,
 * which passes viewModel.validateSuccess to onResult.
 */
package com.zaldatix.business.setting.ui

import CommonRes.R
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaldatix.business.security.SecurityManager
import com.zaldatix.business.security.viewmodel.PinCodeViewModel
import com.zaldatix.wallet.moduleSetting.databinding.DialogPinCodeBinding
import com.dz.base.databinding.LayoutPinCodeKeyPadBinding
import com.dz.ui.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.braravel.base.ext.setOnSafeClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every constructor value has a default, so the framework can re-create the sheet when it restores
 * the activity; BaseActivity then removes it, as it has no caller to report to.
 */
class PinCodeDialog(
    private val onResult: (Boolean, String) -> Unit = { _, _ -> },
) : BaseBottomSheetDialogFragment<DialogPinCodeBinding>() {

    // Inflated in getViewBinding rather than through the base binding, and read by initView to
    // wire the keypad, so it must be assigned before initView runs.
    private lateinit var keyPadBinding: LayoutPinCodeKeyPadBinding
    // Holds the entered digits, the failure count and the success flag for this fragment.
    val viewModel by viewModels<PinCodeViewModel>()
    override fun subscribeUi() {
    }

    override fun initData() {
        // Restores the persisted failure count, so a lockout started in an earlier showing of the
        // sheet still applies here.
        viewModel.errorCount = viewModel.loadErrorCount()
    }

    override fun initView() {
        // close
        binding.ivClose.setOnClickListener {
            // Closing here leaves validateSuccess unset, so onDismiss reports whatever value the
            // view model holds, which is false unless an earlier step set it.
            dismiss()
        }

        // biometric
        binding.ivBiometric.apply {
            // The biometric button is shown only when SecurityManager reports the device can
            // authenticate with biometrics.
            visibility =
                if (SecurityManager.canAuthenticateWithBiometrics(requireContext())) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            setOnSafeClickListener {
                lifecycleScope.launch {
                    SecurityManager.verifyIdentitySuspend(
                        requireActivity(),
                        getString(R.string.verify_your_pin_code),
                    ) { isSuccess, errorMsg ->
                        if (isSuccess) {
                            // A passed identity check counts as a successful PIN check; the flag
                            // is set before dismiss so onDismiss reports true.
                            viewModel.validateSuccess = true
                            dismiss()
                        } else {
                            ToastUtils.showShort(errorMsg)
                        }
                    }
                }
            }
        }

        // forget
        binding.tvForgot.apply {
            // Opens a confirmation dialog first, and only after the user confirms asks for
            // identity verification.
            setOnSafeClickListener {
                // 使用协程启动异步任务
                lifecycleScope.launch {
                    SimpleDialog.showConfirmDialog(
                        context = context,
                        title = getString(R.string.setting_security_send_recovery_phrase_warning_title),
                        message = getString(R.string.setting_security_send_recovery_phrase_warning_tip),
                        cancelText = getString(R.string.cancel),
                        confirmText = getString(R.string.continue_untip),
                        onConfirm = {
                            lifecycleScope.launch {
                                SecurityManager.verifyIdentitySuspend(
                                    requireActivity(),
                                    getString(R.string.verify_your_pin_code),
                                ) { isSuccess, errorMsg ->
                                    if (isSuccess) {
                                        // After identity is verified, the view model switches to
                                        // the FORGOT flow, and the partly typed PIN is cleared so
                                        // the dots restart from empty.
                                        viewModel.setFlowTypeAndEnter(
                                            PinCodeViewModel.FlowType.FORGOT,
                                        )
                                        viewModel.confirmPin = ""
                                    } else {
                                        ToastUtils.showShort(errorMsg)
                                    }
                                }
                            }
                        },
                        title_color = R.color.red_3,
                    )
                }
            }
        }
        // pin dot
        pinDots = listOf(
            binding.vDot1,
            binding.vDot2,
            binding.vDot3,
            binding.vDot4,
            binding.vDot5,
            binding.vDot6,
        )

        // delete
        keyPadBinding.ivDelete.apply {
            // Enlarges the delete key to a 48dp touch target, the same size as the digit keys.
            layoutParams.width = ConvertUtils.dp2px(48f)
            layoutParams.height = ConvertUtils.dp2px(48f)
            setOnClickListener {
                viewModel.onBackspace()
                refreshPinDots()
            }
        }

        // digital pad
        val digitViews = arrayOf(
            keyPadBinding.tvDigit0,
            keyPadBinding.tvDigit1,
            keyPadBinding.tvDigit2,
            keyPadBinding.tvDigit3,
            keyPadBinding.tvDigit4,
            keyPadBinding.tvDigit5,
            keyPadBinding.tvDigit6,
            keyPadBinding.tvDigit7,
            keyPadBinding.tvDigit8,
            keyPadBinding.tvDigit9,
        )
        // The array is ordered tvDigit0 to tvDigit9, so a key's index equals its digit; tapping
        // tvDigit7 appends 7.
        digitViews.forEachIndexed { index, tv ->
            tv.layoutParams.width = ConvertUtils.dp2px(48f)
            tv.layoutParams.height = ConvertUtils.dp2px(48f)
            tv.setOnClickListener {
                // Taps are ignored once six digits are held. The PIN stays at length 6 during the
                // 300 ms delay in validatePins, so extra taps in that window do nothing.
                if (viewModel.confirmPin.length < 6) {
                    viewModel.appendDigit(index)
                    refreshPinDots()
                    // 输满6位后校验
                    if (viewModel.confirmPin.length == 6) {
                        validatePins()
                    }
                }
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): DialogPinCodeBinding {
        val dialogBinding = DialogPinCodeBinding.inflate(inflater, container, false)
        // This two-argument inflate attaches the keypad views to the dialog root instead of
        // returning a separate tree; the cast below requires the keypad line to sit in a
        // ConstraintLayout.
        keyPadBinding = LayoutPinCodeKeyPadBinding.inflate(inflater, dialogBinding.root)
        val keyPadLayoutParams =
            keyPadBinding.vLineBottom.layoutParams as ConstraintLayout.LayoutParams
        // Removes the bottom margin under the keypad's bottom line so the keypad ends flush with
        // the sheet.
        keyPadLayoutParams.bottomMargin = 0
        return dialogBinding
    }

    override fun isDimEnabled(): Boolean = true

    // Assigned in initView; refreshPinDots reads it, so it must not be called before initView.
    private lateinit var pinDots: List<View>

    // Fills one dot for each entered digit: with three digits, dots 0 to 2 use the filled drawable
    // and dots 3 to 5 the empty one.
    fun refreshPinDots(isError: Boolean = false) {
        // 非错误状态下清空提示语
        if (!isError) {
            // Only non-error refreshes clear the message, so the text that onError has just
            // written survives the refreshPinDots(true) call that follows it.
            binding.tvNotMatch.text = ""
        }

        val confirmPin = viewModel.confirmPin
        // 根据错误状态取得颜色
        val activeColor = ContextCompat.getColor(requireContext(), R.color.color_accent)
        val errorColor = if (isError) ContextCompat.getColor(requireContext(), R.color.red_3) else activeColor
        val emptyColor = ContextCompat.getColor(requireContext(), R.color.main_color)

        pinDots.forEachIndexed { index, view ->
            view.apply {
                if (index < confirmPin.length) {
                    setBackgroundResource(R.drawable.pin_dot_verify)
                } else {
                    setBackgroundResource(R.drawable.pin_dot_verify_empty)
                }
            }
        }
    }

    private fun onError() {
        binding.tvNotMatch.visibility = View.VISIBLE

        // The message is chosen by the failure count before it is incremented. Count 0 also
        // records the first-error time, and count 4 records the start of the lockout.
        when (viewModel.errorCount) {
            0 -> {
                binding.tvNotMatch.text =
                    getString(R.string.setting_security_pin_code_error_first)
                viewModel.saveFirstErrorTime()
            }

            1 -> {
                binding.tvNotMatch.text =
                    getString(R.string.setting_security_pin_code_error_second)
            }

            2 -> {
                binding.tvNotMatch.text =
                    getString(R.string.setting_security_pin_code_error_third)
            }

            3 -> {
                binding.tvNotMatch.text =
                    getString(R.string.setting_security_pin_code_error_fourth)
            }

            4 -> {
                binding.tvNotMatch.text =
                    getString(R.string.setting_security_pin_code_error_fifth)
                viewModel.saveTooManyErrorTime()
            }

            else -> {
                // Count 5 or more: while a wait remains, it is shown. Once it has run out, the
                // count restarts at 0 and the first message is shown, so after the increment below
                // the stored count is 1.
                val leftTime = viewModel.getLeftTime()
                if (leftTime > 0) {
                    binding.tvNotMatch.text =
                        getString(
                            R.string.setting_security_pin_code_error_too_many,
                            "${leftTime}",
                        )
                } else {
                    viewModel.errorCount = 0
                    binding.tvNotMatch.text =
                        getString(R.string.setting_security_pin_code_error_first)
                }
            }
        }

        // The forgot-PIN link becomes visible only after the first wrong entry.
        binding.tvForgot.visibility = View.VISIBLE
        // When withinHalfAnHour returns false, counting restarts at 1 and the first-error time is
        // saved again. For example, a stored count of 3 shows the fourth message, is reset to 1,
        // and is saved as 2.
        if (!viewModel.withinHalfAnHour()) {
            viewModel.errorCount = 1
            viewModel.saveFirstErrorTime()
        }
        viewModel.errorCount++
        binding.ivBg.layoutParams.height = ConvertUtils.dp2px(361f)

        // 更新UI和存储
        viewModel.saveErrorCount()
    }

    // Runs in lifecycleScope, so a check still waiting when the view's lifecycle ends is cancelled
    // and reports nothing.
    fun validatePins() {
        lifecycleScope.launch {
            // 添加延迟效果
            delay(300)

            // While five failures are stored and the wait has not expired, the entered PIN is never
            // compared. Every such attempt goes through onError, which shows the remaining wait.
            if (viewModel.errorCount >= 5 && viewModel.getLeftTime() > 0) {
                // While locked out, the entry is cleared and counted as an error without being
                // compared, so onError shows the remaining wait.
                viewModel.currentStage = PinCodeViewModel.PinStage.ERROR
                viewModel.confirmPin = ""
                onError()
                refreshPinDots(true)
            } else if (viewModel.isCreatedPinCode(viewModel.confirmPin)) {
                // The flag must be set before dismiss, because onDismiss reads it to build the
                // result.
                viewModel.validateSuccess = true
                dismiss()
            } else {
                // A wrong PIN clears the entry so the user starts over, and the dots are redrawn
                // in error mode.
                viewModel.currentStage = PinCodeViewModel.PinStage.ERROR
                viewModel.confirmPin = ""
                onError()
                refreshPinDots(true)
            }
        }
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // The second argument is always an empty string; only the Boolean carries the outcome.
        onResult(viewModel.validateSuccess, "")
    }

    override fun onStart() {
        super.onStart()
        // 获取 bottom sheet 视图
        val bottomSheet =
            dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            // 设置为展开状态
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
        }
    }

    companion object {
        /**
         * Only one sheet exists per fragment manager: any fragment already registered under this
         * tag is dismissed before the new one is shown under the same tag.
         */
        fun show(
            fragmentManager: FragmentManager,
            onResult: (Boolean, String) -> Unit,
        ) {
            val tag = "PinCodeDialog"

            // 安全地移除旧的fragment
            fragmentManager.findFragmentByTag(tag)?.let {
                (it as DialogFragment).dismiss()
            }

            // 创建并显示新的fragment
            PinCodeDialog(
                onResult = onResult
            ).show(fragmentManager, tag)
        }
    }
}
