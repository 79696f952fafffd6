/*
 * Handles a digit key on a six-digit PIN pad. The fragment is cast to the dialog type that mode
 * selects, the digit is appended as text to the view model's PIN buffer, and the dots are redrawn.
 * The view model's current stage decides which buffer grows. Reaching six characters hands off to
 * the dialog's own check, launched in its lifecycleScope where that work suspends. In the
 * PinCodeDialog branch, digits are refused while the view model reports remaining lockout time.
 */
package com.zaldatix.business.setting.ui

import CommonRes.R
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zaldatix.business.security.viewmodel.PinCodeViewModel
import com.dz.ui.BaseBottomSheetDialogFragment
import kotlinx.coroutines.launch

/**
 * Appends a pressed digit to the PIN being entered.
 * Mode 0 targets a [ChangePinCodeDialog], any other mode a [PinCodeDialog].
 */
class DigitKeyListener(
    private val fragment: BaseBottomSheetDialogFragment<*>,
    private val digit: Int,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if mode 0 is paired with any other dialog
                // type.
                val dialog = fragment as ChangePinCodeDialog
                val input = digit.toString()
                when (dialog.viewModel.currentStage) {
                    PinCodeViewModel.PinStage.CREATE -> {
                        // Presses past six digits are ignored, so the buffer length stays within
                        // 0..6.
                        if (dialog.viewModel.creatingPinCode.length < 6) {
                            dialog.viewModel.creatingPinCode = dialog.viewModel.creatingPinCode + input
                            // Clears any earlier mismatch message as soon as a new PIN is being
                            // typed.
                            dialog.binding.tvNotMatch.text = ""
                            dialog.updatePinDots()
                            if (dialog.viewModel.creatingPinCode.length == 6) {
                                // Only the sixth digit triggers the handoff. For example, buffer
                                // "12345" plus 6 gives length 6 and launches handleDigitPress,
                                // while a seventh press fails the length check above.
                                dialog.lifecycleScope.launch { dialog.handleDigitPress() }
                            }
                        }
                    }
                    PinCodeViewModel.PinStage.CONFIRM, PinCodeViewModel.PinStage.ERROR -> {
                        if (dialog.viewModel.confirmPin.length < 6) {
                            dialog.viewModel.confirmPin = dialog.viewModel.confirmPin + input
                            // Typing again after an error leaves the error stage
                            if (dialog.viewModel.currentStage == PinCodeViewModel.PinStage.ERROR) {
                                // validateSuccess picks the stage to resume: CONFIRM when
                                // validation had passed, VALIDATE otherwise.
                                if (dialog.viewModel.validateSuccess) {
                                    dialog.viewModel.currentStage = PinCodeViewModel.PinStage.CONFIRM
                                } else {
                                    dialog.viewModel.currentStage = PinCodeViewModel.PinStage.VALIDATE
                                }
                            }
                            dialog.updatePinDots()
                            if (dialog.viewModel.confirmPin.length == 6) {
                                dialog.validatePins()
                            }
                        }
                    }
                    // Fills the same confirmPin buffer as CONFIRM, but leaves the stage unchanged.
                    PinCodeViewModel.PinStage.VALIDATE -> {
                        if (dialog.viewModel.confirmPin.length < 6) {
                            dialog.viewModel.confirmPin = dialog.viewModel.confirmPin + input
                            dialog.updatePinDots()
                            if (dialog.viewModel.confirmPin.length == 6) {
                                dialog.validatePins()
                            }
                        }
                    }
                }
            }
            else -> {
                val dialog = fragment as PinCodeDialog
                val input = digit.toString()
                // A positive value means lockout is active, so the digit is dropped and the
                // message shows the remaining time instead.
                val leftTime = dialog.viewModel.getLeftTime()
                if (leftTime > 0) {
                    dialog.binding.tvNotMatch.text = dialog.getString(
                        R.string.setting_security_pin_code_error_too_many,
                        leftTime.toString()
                    )
                } else if (dialog.viewModel.confirmPin.length < 6) {
                    dialog.viewModel.confirmPin = dialog.viewModel.confirmPin + input
                    dialog.refreshPinDots(false)
                    if (dialog.viewModel.confirmPin.length == 6) {
                        // validatePins runs in the fragment's lifecycle scope, so it is cancelled
                        // if that lifecycle is destroyed before it finishes.
                        dialog.lifecycleScope.launch { dialog.validatePins() }
                    }
                }
            }
        }
    }
}
