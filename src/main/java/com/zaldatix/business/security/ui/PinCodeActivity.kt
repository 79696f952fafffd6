/*
 * Runs a two-step PIN setup screen: key pad taps build a six-digit PIN in the view model, and the
 * user then types it again to confirm. The view model's currentStage decides which string a tap
 * edits, which texts show and what back does. updateStageUi and updatePinDots redraw the screen
 * from that state after each change. When both entries match and isCreatedPinCode is false, the
 * PIN is saved. The screen then finishes, or first opens biometric setup when onlyCreatePin is
 * false and the device supports it, and finishWithResult reports a success flag to the caller.
 */
package com.zaldatix.business.security.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.zaldatix.business.security.SecurityManager
import com.zaldatix.business.security.viewmodel.PinCodeViewModel
import com.zaldatix.wallet.moduleSetting.databinding.ActivityPinCodeBinding
import com.dz.base.databinding.LayoutPinCodeKeyPadBinding
import com.braravel.base.BaseWalletActivity
import com.braravel.basearouter.ModulesProviderManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PinCodeActivity : BaseWalletActivity<PinCodeViewModel, ActivityPinCodeBinding>() {

    /**
     * Registered as a field initializer so it exists before the activity starts. It runs only
     * after savePin, so both branches finish with success. The biometric flag is stored only when
     * the returned extra is true, and a result code other than 1001 leaves this screen open.
     */
    private val biometricLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1001) {
                if (result.data?.getBooleanExtra("request_biometric_enroll_success", false) == true) {
                    SecurityManager.saveBiometricAuthEnabled(true)
                    finishWithResult(true)
                } else {
                    finishWithResult(true)
                }
            }
        }

    companion object {
        /**
         * Boolean intent extra read in initData. When true, a successful confirm finishes at once
         * without offering biometric setup.
         */
        const val EXTRA_ONLY_CREATE_PIN_CODE = "extra_only_create_pin_code"

        /**
         * Uses plain startActivity with no extras, so onlyCreatePin stays false and the caller
         * receives no result.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, PinCodeActivity::class.java))
        }

        /** The back arrow's click (PinCodeClickListener case 0). */
        @JvmStatic
        fun onBackClick(activity: PinCodeActivity, view: View) = activity.handleBackPressed()

        /** The key pad's delete click (PinCodeClickListener's other cases). */
        @JvmStatic
        fun onDeleteClick(activity: PinCodeActivity, view: View) = activity.deleteLastDigit()
    }

    private var onlyCreatePin = false
    /**
     * Six dots in display order. Dot i is filled when the current entry has more than i digits.
     */
    private lateinit var pinDots: List<View>
    /**
     * Must be assigned in initView before setupDigitButtons or the delete listener use it.
     */
    private lateinit var keyPadBinding: LayoutPinCodeKeyPadBinding

    override fun initData() {
        onlyCreatePin = intent.getBooleanExtra(EXTRA_ONLY_CREATE_PIN_CODE, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        keyPadBinding =
            LayoutPinCodeKeyPadBinding.inflate(layoutInflater, viewBind.root)
        // Sends system back through the same handleBackPressed as the back arrow. In any stage
        // other than CREATE, back therefore restarts creation instead of leaving the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        })

        viewBind.ivBack.setOnClickListener { onBackClick(this, it) }

        pinDots = listOf(
            viewBind.vDot1,
            viewBind.vDot2,
            viewBind.vDot3,
            viewBind.vDot4,
            viewBind.vDot5,
            viewBind.vDot6
        )

        keyPadBinding.ivDelete.setOnClickListener { onDeleteClick(this, it) }
        // Listeners are wired first, then the first draw follows the view model's current stage.
        setupDigitButtons()
        updateStageUi()
    }

    override fun subscribeUI() {

    }

    private fun setupDigitButtons() {
        val buttons = arrayOf(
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
        // A button's array position equals its digit, so tapping tvDigit7 appends "7".
        buttons.forEachIndexed { index, textView ->
            textView.setOnClickListener { appendDigit(index.toString()) }
        }
    }

    private fun updateStageUi() {
        when (viewModel.currentStage) {
            PinCodeViewModel.PinStage.CREATE -> {
                viewBind.tvTitle.text = getString(CommonRes.R.string.pin_code_create_title)
                viewBind.tvContent.text = getString(CommonRes.R.string.pin_code_create_content)
                viewBind.tvNotMatch.text = ""
                updatePinDots()
            }

            PinCodeViewModel.PinStage.CONFIRM -> {
                viewBind.tvTitle.text = getString(CommonRes.R.string.pin_code_confirm_title)
                viewBind.tvContent.text = getString(CommonRes.R.string.pin_code_confirm_content)
                viewBind.tvNotMatch.text = ""
                updatePinDots()
            }

            // ERROR keeps the confirm texts and adds the mismatch message. The next CREATE or
            // CONFIRM redraw clears that message.
            PinCodeViewModel.PinStage.ERROR -> {
                viewBind.tvTitle.text = getString(CommonRes.R.string.pin_code_confirm_title)
                viewBind.tvContent.text = getString(CommonRes.R.string.pin_code_confirm_content)
                viewBind.tvNotMatch.text = getString(CommonRes.R.string.pin_code_not_match)
                updatePinDots()
            }

            PinCodeViewModel.PinStage.VALIDATE -> {
                // 验证中，不做任何处理
            }
        }
    }

    private fun updatePinDots() {
        // The create stage shows the first entry, while the confirm and error stages show the
        // repeated entry.
        val currentPin = when (viewModel.currentStage) {
            PinCodeViewModel.PinStage.CREATE -> viewModel.creatingPinCode
            PinCodeViewModel.PinStage.CONFIRM,
            PinCodeViewModel.PinStage.ERROR -> viewModel.confirmPin

            PinCodeViewModel.PinStage.VALIDATE -> viewModel.creatingPinCode
        }

        val activeColor =
            if (viewModel.currentStage == PinCodeViewModel.PinStage.ERROR) {
                ContextCompat.getColor(this, CommonRes.R.color.red_3)
            } else {
                ContextCompat.getColor(this, CommonRes.R.color.color_accent)
            }
        val defaultColor = ContextCompat.getColor(this, CommonRes.R.color.create_pin_code_title)

        // Example: with "123" typed, dots 0 to 2 are filled and dots 3 to 5 stay empty.
        pinDots.forEachIndexed { index, view ->
            if (index < currentPin.length) {
                view.setBackgroundResource(CommonRes.R.drawable.pin_dot_fill)
            } else {
                view.setBackgroundResource(CommonRes.R.drawable.pin_dot)
            }
        }
    }

    private fun appendDigit(digit: String) {
        when (viewModel.currentStage) {
            PinCodeViewModel.PinStage.CREATE -> {
                // Caps the entry at six digits, and further taps are ignored.
                if (viewModel.creatingPinCode.length >= 6) return
                viewModel.creatingPinCode += digit
                updatePinDots()
                if (viewModel.creatingPinCode.length == 6) {
                    // After the sixth digit the full row of dots stays visible for 300 ms. The
                    // stage then switches to CONFIRM and the texts are replaced, while
                    // creatingPinCode is kept for comparison.
                    lifecycleScope.launch {
                        delay(300)
                        viewModel.currentStage = PinCodeViewModel.PinStage.CONFIRM
                        updateStageUi()
                    }
                }
            }

            PinCodeViewModel.PinStage.CONFIRM,
            PinCodeViewModel.PinStage.ERROR -> {
                if (viewModel.confirmPin.length >= 6) return
                viewModel.confirmPin += digit
                // The first digit typed after a mismatch leaves ERROR, so the redraw below clears
                // the mismatch text.
                if (viewModel.currentStage == PinCodeViewModel.PinStage.ERROR) {
                    viewModel.currentStage = PinCodeViewModel.PinStage.CONFIRM
                }
                updateStageUi()
                if (viewModel.confirmPin.length == 6) {
                    // With six confirm digits, further taps hit the length check above until
                    // validatePins clears or finishes.
                    validatePins()
                }
            }

            PinCodeViewModel.PinStage.VALIDATE -> {}
        }
    }


    private fun validatePins() {
        lifecycleScope.launch {
            delay(300)
            // The new PIN must differ from the one already created
            if (viewModel.isCreatedPinCode(viewModel.creatingPinCode)) {
                // Only confirmPin is reset here, so the user retypes the confirmation while the
                // first entry is kept.
                viewModel.currentStage = PinCodeViewModel.PinStage.ERROR
                viewModel.confirmPin = ""
                viewBind.tvNotMatch.text = getString(CommonRes.R.string.pin_code_not_match)
                updateStageUi()
                return@launch
            }
            // Example: "123456" against "123456" saves the PIN. "123456" against "123465" takes
            // the else branch below and clears the six dots.
            if (viewModel.creatingPinCode == viewModel.confirmPin) {
                savePin(viewModel.creatingPinCode)
                if (onlyCreatePin) {
                    finishWithResult(true)
                } else {
                    // Biometric setup is offered only when the device can authenticate. Its result
                    // comes back through biometricLauncher, which finishes the screen.
                    if (SecurityManager.canAuthenticateWithBiometrics(this@PinCodeActivity)) {
                        ModulesProviderManager.settingProvider
                            .gotoBiometricActivity(biometricLauncher, this@PinCodeActivity)
                    } else {
                        finishWithResult(true)
                    }
                }
            } else {
                viewModel.currentStage = PinCodeViewModel.PinStage.ERROR
                viewModel.confirmPin = ""
                viewBind.tvNotMatch.text = getString(CommonRes.R.string.pin_code_not_match)
                updateStageUi()
            }
        }
    }

    private fun deleteLastDigit() {
        when (viewModel.currentStage) {
            PinCodeViewModel.PinStage.CREATE -> {
                if (viewModel.creatingPinCode.isNotEmpty()) {
                    // Drops the last character, for example "1234" becomes "123".
                    viewModel.creatingPinCode =
                        viewModel.creatingPinCode.substring(0, viewModel.creatingPinCode.length - 1)
                    updatePinDots()
                }
            }

            PinCodeViewModel.PinStage.CONFIRM,
            PinCodeViewModel.PinStage.ERROR -> {
                if (viewModel.confirmPin.isNotEmpty()) {
                    viewModel.confirmPin =
                        viewModel.confirmPin.substring(0, viewModel.confirmPin.length - 1)
                    updateStageUi()
                } else {
                    // Deleting on an empty confirm entry only turns ERROR back into CONFIRM.
                    // Returning to the create stage is left to back.
                    viewModel.currentStage = PinCodeViewModel.PinStage.CONFIRM
                    updateStageUi()
                }
            }

            PinCodeViewModel.PinStage.VALIDATE -> {

            }
        }
    }

    private fun savePin(pin: String) {
        viewModel.savePinCode(pin)
    }

    private fun handleBackPressed() {
        when (viewModel.currentStage) {
            PinCodeViewModel.PinStage.CREATE -> {
                // Back in the first stage leaves with a failure result.
                finishWithResult(false)
            }

            else -> {
                restartPinCreation()
            }
        }
    }

    private fun restartPinCreation() {
        // When viewModel.createSuccess is true, the screen finishes with success instead of
        // resetting.
        if (viewModel.createSuccess) {
            finishWithResult(true)
            return
        }
        viewModel.currentStage = PinCodeViewModel.PinStage.CREATE
        viewModel.creatingPinCode = ""
        viewModel.confirmPin = ""
        // The whole flow state is cleared so creation starts from an empty first entry.
        viewModel.errorCount = 0
        updateStageUi()
    }

    private fun finishWithResult(success: Boolean) {
        val data = Intent().apply {
            putExtra("request_pin_code_create_success", success)
        }
        // Result code 1000 carries the success flag. finish follows so the launching caller
        // receives it.
        setResult(1000, data)
        finish()
    }
}
