/*
 * Drives a six-digit PIN change screen in three steps: the current PIN is typed and checked, then
 * a new PIN is typed, then it is typed again to confirm. All entry state lives in the view model:
 * the stage, the two digit buffers, the validateSuccess flag and the failure count. Each keypad or
 * delete press edits the buffer that the current stage selects, then redraws through updateStageUi
 * and refreshPinDots. When a buffer reaches six digits, validatePins runs after a short pause and
 * moves the stage forward, back, or to ERROR with a message. initData must set the VALIDATE stage
 * before any key is pressed, because the stage decides where a digit goes.
 */
package com.zaldatix.business.setting.ui.activity

import CommonRes.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.zaldatix.business.security.viewmodel.PinCodeViewModel
import com.zaldatix.business.setting.ui.ForgotPinCodeDialog
import com.dz.widget.toaster.showToastSuccess
import com.braravel.base.BaseWalletActivity
import com.zaldatix.wallet.moduleSetting.databinding.ActivityChangePinCodeBinding
import com.dz.base.databinding.LayoutPinCodeKeyPadBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Screen with a keypad and six dot views; the view model and binding come from BaseWalletActivity
 * as viewModel and viewBind.
 */
class ChangePinCodeActivity :
    BaseWalletActivity<PinCodeViewModel, ActivityChangePinCodeBinding>() {

    /**
     * Set in initView and lateinit, so no keypad view may be touched before initView has run.
     */
    private lateinit var keyPadBinding: LayoutPinCodeKeyPadBinding
    /**
     * The six dots in screen order; dot i is filled when the active buffer holds more than i
     * digits.
     */
    private lateinit var pinDots: List<View>

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChangePinCodeActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Inflated with viewBind.root as parent, so the keypad views belong to this screen's
        // layout.
        keyPadBinding = LayoutPinCodeKeyPadBinding.inflate(layoutInflater, viewBind.root)

        viewBind.ivBack.setOnClickListener { closeSelf() }
        pinDots =
            listOf(viewBind.vDot1, viewBind.vDot2, viewBind.vDot3, viewBind.vDot4, viewBind.vDot5, viewBind.vDot6)
        viewBind.tvForgot.setOnClickListener { showForgotPinDialog() }
        keyPadBinding.ivDelete.setOnClickListener { handleDeleteClick() }
        bindKeyPadListeners()
    }

    override fun initData() {
        // Starts with the current-PIN check; until that check succeeds, every digit lands in
        // confirmPin.
        viewModel.currentStage = PinCodeViewModel.PinStage.VALIDATE
    }


    override fun subscribeUI() {

    }

    private fun closeSelf() {
        finish()
    }

    private fun bindKeyPadListeners() {
        // Order matters: a view's position in this list is the digit it types, so tvDigit0 at
        // index 0 sends "0".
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

        digitViews.forEachIndexed { index, view ->
            view.setOnClickListener { handleDigitClick(index) }
        }
    }

    private fun handleDeleteClick() {
        deleteLastDigit()
    }

    private fun handleDigitClick(digit: Int) {
        handleDigitPress(digit.toString())
    }

    private fun showForgotPinDialog() {
        ForgotPinCodeDialog.show(
            supportFragmentManager
        )
    }

    private fun refreshPinDots() {
        // In CREATE the dots follow the new PIN; VALIDATE, CONFIRM and ERROR all read confirmPin,
        // which holds first the current-PIN check and later the confirmation.
        val digits = when (viewModel.currentStage) {
            PinCodeViewModel.PinStage.CREATE -> viewModel.creatingPinCode
            else -> viewModel.confirmPin
        }

        val fillColorValue = when (viewModel.currentStage) {
            PinCodeViewModel.PinStage.ERROR -> {
                ContextCompat.getColor(this, R.color.red_3)
            }

            else -> {
                ContextCompat.getColor(this, R.color.color_accent)
            }
        }
        ContextCompat.getColor(this, R.color.create_pin_code_title)

        // Example: with four digits typed, dots 0 to 3 get the filled drawable and dots 4 and 5
        // the empty one.
        pinDots.forEachIndexed { index, view ->
            if (index < digits.length) {
                view.setBackgroundResource(R.drawable.pin_dot_fill)
            } else {
                view.setBackgroundResource(R.drawable.pin_dot)
            }
        }
    }

    private fun validatePins() {
        lifecycleScope.launch {
            // The pause lets the sixth filled dot show before the buffer is cleared or the stage
            // changes.
            delay(300)
            when (viewModel.currentStage) {
                PinCodeViewModel.PinStage.VALIDATE -> {
                    // While the stored lockout time is running, no entry is compared or accepted,
                    // also when the screen was opened again with a fresh count.
                    val lockedOut = viewModel.getLeftTime() > 0
                    // Example: a reopened screen starts with errorCount 0; if the saved time has
                    // not run out, the count is raised to 5, so the else case below shows the
                    // remaining time instead of the first message.
                    if (lockedOut && viewModel.errorCount < 5) viewModel.errorCount = 5
                    if (!lockedOut && viewModel.isCreatedPinCode(viewModel.confirmPin)) {
                        viewModel.validateSuccess = true
                        // confirmPin is cleared so that the same buffer can later hold the
                        // confirmation. validateSuccess makes later error recovery return to
                        // CONFIRM rather than VALIDATE.
                        viewModel.currentStage = PinCodeViewModel.PinStage.CREATE
                        viewModel.confirmPin = ""
                        updateStageUi()
                    } else {
                        viewModel.currentStage =
                            PinCodeViewModel.PinStage.ERROR
                        viewModel.confirmPin = ""
                        // errorCount still holds the number of earlier failures here (at least 5
                        // during a lockout), so the first failure shows the first message. The
                        // fifth failure (count 4) records the lockout time. After that, the
                        // remaining time is shown while leftTime is positive; otherwise the count
                        // resets to 0 and becomes 1 below.
                        when (viewModel.errorCount) {
                            0 -> viewBind.tvNotMatch.text =
                                getString(R.string.setting_security_pin_code_error_first)

                            1 -> viewBind.tvNotMatch.text =
                                getString(R.string.setting_security_pin_code_error_second)

                            2 -> viewBind.tvNotMatch.text =
                                getString(R.string.setting_security_pin_code_error_third)

                            3 -> viewBind.tvNotMatch.text =
                                getString(R.string.setting_security_pin_code_error_fourth)

                            4 -> {
                                viewBind.tvNotMatch.text =
                                    getString(R.string.setting_security_pin_code_error_fifth)
                                // The count becomes 5 just after this, so the next failure lands
                                // in the else case.
                                viewModel.saveTooManyErrorTime()
                            }

                            else -> {
                                val leftTime = viewModel.getLeftTime()
                                if (leftTime > 0) {
                                    viewBind.tvNotMatch.text = getString(
                                        R.string.setting_security_pin_code_error_too_many,
                                        leftTime.toString()
                                    )
                                } else {
                                    // Example after expiry: the count is set to 0 here and raised
                                    // to 1 below, so the next failure shows the second message.
                                    viewModel.errorCount = 0
                                    viewBind.tvNotMatch.text =
                                        getString(R.string.setting_security_pin_code_error_first)
                                }
                            }
                        }
                        viewBind.tvForgot.visibility = View.VISIBLE
                        // The count rises only after the message is chosen, so each failure reads
                        // the case for the failures before it; during a lockout the count keeps
                        // climbing past 5 and stays in the else case.
                        viewModel.errorCount = viewModel.errorCount + 1
                        updateStageUi()

                    }
                }

                else -> {
                    // Reached from CREATE, when the new PIN equals the stored one, and from
                    // CONFIRM; digit entry switches ERROR to CONFIRM or VALIDATE before calling
                    // here.
                    if (viewModel.isCreatedPinCode(viewModel.creatingPinCode)) {
                        // 新密码与旧密码相同
                        viewModel.currentStage =
                            PinCodeViewModel.PinStage.ERROR
                        viewModel.creatingPinCode = ""
                        viewModel.confirmPin = ""
                        // updateStageUi runs while the stage is still ERROR, so only the dots are
                        // emptied and the title stays. The stage then returns to CREATE so the
                        // next digits rebuild the new PIN, and the first of them clears the
                        // message.
                        updateStageUi()
                        viewBind.tvNotMatch.text = getString(R.string.pin_code_new_must_differ)
                        viewModel.currentStage = PinCodeViewModel.PinStage.CREATE
                    } else if (viewModel.creatingPinCode == viewModel.confirmPin) {
                        // Both entries agree: the new PIN is saved, the screen closes and a
                        // success toast is shown.
                        viewModel.savePinCode(viewModel.creatingPinCode)
                        finish()
                        showToastSuccess(
                            R.string.setting_security_change_pin_code_succeed
                        )
                    } else {
                        viewModel.currentStage =
                            PinCodeViewModel.PinStage.ERROR
                        // Only the confirmation is cleared and creatingPinCode is kept, so only
                        // the second entry is retyped; validateSuccess later returns the stage to
                        // CONFIRM.
                        viewModel.confirmPin = ""
                        viewBind.tvNotMatch.text = getString(R.string.pin_code_not_match)
                        updateStageUi()
                    }
                }
            }
        }
    }

    private fun handleDigitPress(value: String) {
        when (viewModel.currentStage) {
            PinCodeViewModel.PinStage.CREATE -> {
                // Input past six digits is ignored in every stage.
                if (viewModel.creatingPinCode.length < 6) {
                    viewModel.creatingPinCode += value
                    viewBind.tvNotMatch.text = ""
                    refreshPinDots()
                    if (viewModel.creatingPinCode.length == 6) {
                        // A new PIN equal to the stored one goes to validatePins, which reports
                        // that it must differ; any other PIN moves the stage to CONFIRM.
                        // updateStageUi here runs before the delayed coroutine of validatePins, so
                        // a repeated PIN first redraws as CREATE.
                        lifecycleScope.launch {
                            delay(300)
                            if (viewModel.isCreatedPinCode(viewModel.creatingPinCode)) {
                                validatePins()
                            } else {
                                viewModel.currentStage =
                                    PinCodeViewModel.PinStage.CONFIRM
                            }
                            updateStageUi()
                        }
                    }
                }
            }

            PinCodeViewModel.PinStage.CONFIRM -> {
                if (viewModel.confirmPin.length < 6) {
                    viewModel.confirmPin += value
                    if (viewModel.currentStage == PinCodeViewModel.PinStage.ERROR) {
                        if (viewModel.validateSuccess) {
                            viewModel.currentStage =
                                PinCodeViewModel.PinStage.CONFIRM
                        } else {
                            viewModel.currentStage =
                                PinCodeViewModel.PinStage.VALIDATE
                        }

                    }
                    updateStageUi()
                    if (viewModel.confirmPin.length == 6) validatePins()
                }
            }

            PinCodeViewModel.PinStage.ERROR -> {
                if (viewModel.confirmPin.length < 6) {
                    viewModel.confirmPin += value
                    // The first digit after a failure leaves ERROR: the stage goes back to CONFIRM
                    // once the current PIN has been accepted, or to VALIDATE otherwise. The redraw
                    // then restores the right title and clears the message.
                    if (viewModel.currentStage == PinCodeViewModel.PinStage.ERROR) {
                        if (viewModel.validateSuccess) {
                            viewModel.currentStage =
                                PinCodeViewModel.PinStage.CONFIRM
                        } else {
                            viewModel.currentStage =
                                PinCodeViewModel.PinStage.VALIDATE
                        }

                    }
                    updateStageUi()
                    if (viewModel.confirmPin.length == 6) validatePins()
                }
            }

            PinCodeViewModel.PinStage.VALIDATE -> {
                if (viewModel.confirmPin.length < 6) {
                    viewModel.confirmPin += value
                    updateStageUi()
                    if (viewModel.confirmPin.length == 6) validatePins()
                }
            }
        }
    }

    private fun deleteLastDigit() {
        when (viewModel.currentStage) {
            PinCodeViewModel.PinStage.CREATE -> {
                // This branch redraws only the dots; the title and any message stay as they are.
                if (viewModel.creatingPinCode.isNotEmpty()) {
                    viewModel.creatingPinCode =
                        viewModel.creatingPinCode.substring(0, viewModel.creatingPinCode.length - 1)
                    refreshPinDots()
                }
            }

            PinCodeViewModel.PinStage.CONFIRM, PinCodeViewModel.PinStage.ERROR -> {
                if (viewModel.confirmPin.isNotEmpty()) {
                    viewModel.confirmPin =
                        viewModel.confirmPin.substring(0, viewModel.confirmPin.length - 1)
                    updateStageUi()
                } else {
                    // Delete on an empty buffer also leaves ERROR, picking CONFIRM or VALIDATE by
                    // validateSuccess just as digit entry does; the redraw clears the error
                    // message.
                    if (viewModel.validateSuccess) {
                        viewModel.currentStage =
                            PinCodeViewModel.PinStage.CONFIRM
                    } else {
                        viewModel.currentStage =
                            PinCodeViewModel.PinStage.VALIDATE
                    }
                    updateStageUi()
                }
            }

            PinCodeViewModel.PinStage.VALIDATE -> {
                if (viewModel.confirmPin.isNotEmpty()) {
                    viewModel.confirmPin =
                        viewModel.confirmPin.substring(0, viewModel.confirmPin.length - 1)
                    updateStageUi()
                }
            }
        }
    }


    /**
     * Sets the title, message, forgot link and dots for the current stage. ERROR only refreshes
     * the dots, so the message set by validatePins stays visible. The forgot link is hidden when
     * CREATE is reached and shown after a failed current-PIN check.
     */
    private fun updateStageUi() {
        when (viewModel.currentStage) {
            PinCodeViewModel.PinStage.CREATE -> {
                viewBind.tvTitle.text =
                    getString(R.string.setting_security_create_new_pin_code)
                viewBind.tvNotMatch.text = ""
                viewBind.tvForgot.visibility = View.GONE
                refreshPinDots()
            }

            PinCodeViewModel.PinStage.CONFIRM -> {
                viewBind.tvTitle.text =
                    getString(R.string.setting_security_confirm_new_pin_code)
                viewBind.tvNotMatch.text = ""
                refreshPinDots()
            }

            PinCodeViewModel.PinStage.ERROR -> {
                refreshPinDots()
            }

            PinCodeViewModel.PinStage.VALIDATE -> {
                viewBind.tvTitle.text =
                    getString(R.string.setting_security_enter_current_pin_code)
                viewBind.tvNotMatch.text = ""
                refreshPinDots()
            }
        }
    }


}
