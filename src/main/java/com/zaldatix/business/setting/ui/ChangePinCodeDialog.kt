/*
 * Runs the bottom-sheet flow for changing the PIN: the user enters the current PIN, then a new
 * one, then the new one again, and the new PIN is saved. All flow state lives in PinCodeViewModel:
 * currentStage picks the step, confirmPin holds the current PIN during VALIDATE and the repeated
 * PIN during CONFIRM, and creatingPinCode holds the new PIN. Keypad listeners hand control to
 * handleDigitPress or validatePins. Those methods delay 300 ms, then move the stage and clear
 * buffers. updateStage then redraws the subtitle, the error line and the six dots from that state.
 */
package com.zaldatix.business.setting.ui

import CommonRes.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.zaldatix.business.security.viewmodel.PinCodeViewModel
import com.zaldatix.wallet.moduleSetting.databinding.DialogChangePinCodeBinding
import com.dz.base.databinding.LayoutPinCodeKeyPadBinding
import com.dz.ui.BaseBottomSheetDialogFragment
import com.dz.widget.toaster.showToastSuccess
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.braravel.base.ext.dp2Px
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ChangePinCodeDialog — BottomSheetDialog for changing PIN code.
 * 4-stage flow: VALIDATE (enter current) → CREATE (new) → CONFIRM (re-enter) → save.
 */
class ChangePinCodeDialog : BaseBottomSheetDialogFragment<DialogChangePinCodeBinding>() {

    val viewModel: PinCodeViewModel by viewModels()
    private lateinit var keyPadBinding: LayoutPinCodeKeyPadBinding
    private lateinit var pinDots: List<View>

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // Any sheet already shown under the same tag is dismissed first, so repeated calls
            // leave only one instance on screen.
            fragmentManager.findFragmentByTag("ChangePinCodeDialog")
                ?.let { (it as DialogFragment).dismiss() }
            ChangePinCodeDialog().show(
                fragmentManager,
                "ChangePinCodeDialog"
            )
        }
    }

    override fun initData() {
        viewModel.currentStage = PinCodeViewModel.PinStage.VALIDATE
    }

    override fun initView() {
        binding.vBg.apply {
            // Sheet background height is screen height minus status bar minus 140 dp, e.g. 2400 −
            // 80 − 420 px at 3x density leaves 1900 px.
            layoutParams.height = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() - requireContext().dp2Px(
                140
            )
        }

        // Dot order matters: updatePinDots tints by index against the entered PIN length.
        pinDots = listOf(
            binding.vDot1, binding.vDot2, binding.vDot3,
            binding.vDot4, binding.vDot5, binding.vDot6
        )

        // The delete icon and the close icon share one listener class, told apart by the integer
        // argument.
        keyPadBinding.ivDelete.setOnClickListener(ChangePinCodeClickListener(this, 0))

        binding.ivClose.setOnClickListener(ChangePinCodeClickListener(this, 1))

        val digitViews = listOf(
            keyPadBinding.tvDigit0,
            keyPadBinding.tvDigit1,
            keyPadBinding.tvDigit2,
            keyPadBinding.tvDigit3,
            keyPadBinding.tvDigit4,
            keyPadBinding.tvDigit5,
            keyPadBinding.tvDigit6,
            keyPadBinding.tvDigit7,
            keyPadBinding.tvDigit8,
            keyPadBinding.tvDigit9
        )
        // The list runs tvDigit0 to tvDigit9, so each listener's index equals the digit shown on
        // its key.
        digitViews.forEachIndexed { index, view ->
            view.setOnClickListener(DigitKeyListener(this, index, 0))
        }
    }

    override fun isDimEnabled(): Boolean = true

    override fun onStart() {
        super.onStart()
        (dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet))?.let { sheet ->
            BottomSheetBehavior.from(sheet).apply {
                // The sheet opens fully expanded and cannot be dragged, so swiping cannot collapse
                // it while a PIN is being typed.
                state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = false
            }
        }
    }

    override fun subscribeUi() {}

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogChangePinCodeBinding {
        val binding = DialogChangePinCodeBinding.inflate(inflater, container, false)
        // The two-argument ViewBinding inflate adds the keypad views into the dialog root;
        // initView reads keyPadBinding, so it must be set here.
        keyPadBinding = LayoutPinCodeKeyPadBinding.inflate(inflater, binding.root)
        return binding
    }

    /**
     * The 300 ms delay lets the last dot be drawn before the stage changes.
     */
    fun handleDigitPress() = lifecycleScope.launch {
        delay(300L)

        when {
            // If the new PIN passes isCreatedPinCode, validatePins handles it; there it hits the
            // must-differ branch unless the stage is still VALIDATE.
            viewModel.isCreatedPinCode(viewModel.creatingPinCode) -> {
                validatePins()
            }

            else -> {
                viewModel.currentStage = PinCodeViewModel.PinStage.CONFIRM
            }
        }
        // This redraw runs right away, while validatePins applies its own result in a separate
        // coroutine 300 ms later.
        updateStage()
    }

    fun validatePins() {
        lifecycleScope.launch {
            delay(300L)

            when (viewModel.currentStage) {
                PinCodeViewModel.PinStage.VALIDATE -> {
                    // Current PIN accepted: validateSuccess is set and confirmPin is cleared, so
                    // the buffer starts empty when it is reused in CONFIRM.
                    if (viewModel.isCreatedPinCode(viewModel.confirmPin)) {
                        viewModel.validateSuccess = true
                        viewModel.currentStage = PinCodeViewModel.PinStage.CREATE
                        viewModel.confirmPin = ""
                        updateStage()
                    } else {
                        // A wrong current PIN stays in the validation path. ERROR dots read
                        // confirmPin, so with it cleared all six dots show red.
                        viewModel.currentStage = PinCodeViewModel.PinStage.ERROR
                        viewModel.confirmPin = ""
                        binding.tvNotMatch.text = getString(R.string.pin_code_not_match)
                        updateStage()
                    }
                }

                else -> {
                    // Branch order matters: a new PIN equal to the current one is rejected before
                    // the confirm match is checked.
                    when {
                        // The new PIN must differ from the current one
                        viewModel.isCreatedPinCode(viewModel.creatingPinCode) -> {
                            viewModel.currentStage = PinCodeViewModel.PinStage.ERROR
                            viewModel.creatingPinCode = ""
                            viewModel.confirmPin = ""
                            // ERROR is drawn first (red dots, generic text), then the text is
                            // replaced and the stage is set to CREATE without a redraw, so the
                            // next updateStage shows the create step.
                            updateStage()
                            binding.tvNotMatch.text =
                                getString(R.string.pin_code_new_must_differ)
                            viewModel.currentStage = PinCodeViewModel.PinStage.CREATE
                        }

                        viewModel.creatingPinCode == viewModel.confirmPin -> {
                            // Only here is the PIN saved; the sheet then closes and a success
                            // toast is shown.
                            viewModel.savePinCode(viewModel.creatingPinCode)
                            dismiss()
                            showToastSuccess(R.string.setting_security_change_pin_code_succeed)
                        }

                        else -> {
                            viewModel.currentStage = PinCodeViewModel.PinStage.ERROR
                            // Only the repeated entry is cleared; creatingPinCode is kept, so the
                            // user can retry the confirmation without re-entering the new PIN.
                            viewModel.confirmPin = ""
                            binding.tvNotMatch.text = getString(R.string.pin_code_not_match)
                            updateStage()
                        }
                    }
                }
            }
        }
    }

    fun updateStage() {
        when (viewModel.currentStage) {
            PinCodeViewModel.PinStage.VALIDATE -> {
                binding.tvSubTitle.text =
                    getString(R.string.setting_security_enter_current_pin_code)
                binding.tvNotMatch.text = ""
                updatePinDots()
            }

            PinCodeViewModel.PinStage.CREATE -> {
                binding.tvSubTitle.text =
                    getString(R.string.setting_security_create_new_pin_code)
                binding.tvNotMatch.text = ""
                updatePinDots()
            }

            PinCodeViewModel.PinStage.CONFIRM -> {
                binding.tvSubTitle.text =
                    getString(R.string.setting_security_confirm_new_pin_code)
                binding.tvNotMatch.text = ""
                updatePinDots()
            }

            // ERROR leaves the subtitle unchanged; only the error line and dot colours change.
            PinCodeViewModel.PinStage.ERROR -> {
                binding.tvNotMatch.text = getString(R.string.pin_code_not_match)
                updatePinDots()
            }
        }
    }

    fun updatePinDots() {
        // Exhaustive over the four stages; only CREATE reads creatingPinCode.
        val pinCode = when (viewModel.currentStage) {
            PinCodeViewModel.PinStage.CREATE -> viewModel.creatingPinCode
            PinCodeViewModel.PinStage.CONFIRM,
            PinCodeViewModel.PinStage.ERROR,
            PinCodeViewModel.PinStage.VALIDATE -> viewModel.confirmPin
        }
        val colorPass =
            if (viewModel.currentStage == PinCodeViewModel.PinStage.ERROR)
                ContextCompat.getColor(requireContext(), R.color.red_3)
            else
                ContextCompat.getColor(requireContext(), R.color.color_accent)
        val colorNotPass = ContextCompat.getColor(requireContext(), R.color.create_pin_code_title)
        for (i in pinDots.indices) {
            val dot = pinDots[i]
            // mutate() stops the tint from spreading to other views that share the same drawable
            // state.
            val background = dot.background.mutate()
            // Indexes below the PIN length get the create_pin_code_title colour and the rest get
            // accent or red_3. Example: with 2 digits typed outside ERROR, dots 0 and 1 take the
            // title colour and dots 2 to 5 take the accent colour.
            background.setTint(
                if (i < pinCode.length) colorNotPass else colorPass
            )
        }
    }
}
