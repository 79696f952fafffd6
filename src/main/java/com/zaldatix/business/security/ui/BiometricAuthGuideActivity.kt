/*
 * Asks the user to turn on biometric unlock and reports the outcome to its caller through a
 * boolean result extra. Back, the back arrow and Not now finish with false, while Enable shows
 * BiometricAllowDialog and waits for its fragment result. On confirm, if SecurityManager reports
 * biometrics usable, startAuth runs and a success stores the enabled flag before finishing with
 * true, while a failure finishes with false. onActivityResult handles the enrolment request
 * separately, storing the flag and finishing with true when that request returns RESULT_OK. Each
 * exit path in this class goes through finishWithResult, so the caller gets the same result code
 * and extra key.
 */
package com.zaldatix.business.security.ui

import CommonRes.R
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentResultListener
import com.zaldatix.business.security.SecurityManager
import com.zaldatix.business.security.viewmodel.PinCodeViewModel
import com.zaldatix.wallet.moduleSetting.databinding.ActivityBiometricAuthGuideBinding
import com.braravel.base.BaseWalletActivity

class BiometricAuthGuideActivity : BaseWalletActivity<PinCodeViewModel, ActivityBiometricAuthGuideBinding>() {

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The callback is enabled from the start, so system back reports false through
        // finishWithResult just like the back arrow.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithResult(false)
            }
        })
        viewBind.ivBack.setOnClickListener { onBackClicked(this, it) }
        viewBind.tvEnable.setOnClickListener { onEnableClicked(this, it) }
        viewBind.tvNotNow.setOnClickListener { onNotNowClicked(this, it) }
    }

    private fun enable() {
        val listener = FragmentResultListener { requestKey, bundle ->
            if (requestKey == BiometricAllowDialog.REQUEST_KEY) {
                val operation = bundle.getString(BiometricAllowDialog.REQUEST_RESULT)
                // Cancel finishes at once; the two checks are separate ifs, so when confirm
                // arrives but canAuthenticateWithBiometrics returns false, neither branch runs and
                // the activity does not finish here.
                if (operation == BiometricAllowDialog.REQUEST_CANCEL) finishWithResult(false)
                if (operation == BiometricAllowDialog.REQUEST_CONFIRMED && SecurityManager.canAuthenticateWithBiometrics(this)) {
                    // The flag is saved only after a true callback, so a false callback leaves the
                    // stored setting as it was.
                    SecurityManager.startAuth(this, 1) { success, _ ->
                        if (success) {
                            SecurityManager.saveBiometricAuthEnabled(true)
                            finishWithResult(true)
                        } else {
                            finishWithResult(false)
                        }
                    }
                }
            }
        }
        // This activity is the lifecycle owner for the listener, and the dialog texts are read
        // from string resources each time Enable is tapped.
        BiometricAllowDialog.show(supportFragmentManager, BiometricAllowDialog.REQUEST_KEY, this, listener, getString(R.string.setting_security_enable_biometric_dialog_content), getString(R.string.setting_security_enable_biometric_dialog_yes), getString(R.string.setting_security_enable_biometric_dialog_no))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result of the enrolment request with RESULT_OK also enables biometrics and finishes
        // with true.
        if (requestCode == SecurityManager.REQUEST_BIOMETRIC_ENROLL && resultCode == Activity.RESULT_OK) {
            SecurityManager.saveBiometricAuthEnabled(true)
            finishWithResult(true)
        }
    }

    override fun subscribeUI() {
    }

    /**
     * Result code 1001 stands in place of RESULT_OK, so a caller must match it and read the
     * "request_biometric_enroll_success" extra, which is true only after a successful prompt or a
     * RESULT_OK enrolment.
     */
    private fun finishWithResult(success: Boolean) {
        val intent = Intent().apply {
            putExtra("request_biometric_enroll_success", success)
        }
        setResult(1001, intent)
        finish()
    }

    companion object {
        fun start(context: Context) {
            Intent(context, BiometricAuthGuideActivity::class.java).run {
                context.startActivity(this)
            }
        }

        /** The back arrow's click (BiometricAuthGuideClickListener case 0). */
        @JvmStatic
        fun onBackClicked(activity: BiometricAuthGuideActivity, view: View) = activity.finishWithResult(false)

        /** Enable's click (BiometricAuthGuideClickListener case 1). */
        @JvmStatic
        fun onEnableClicked(activity: BiometricAuthGuideActivity, view: View) = activity.enable()

        /** Not now's click (BiometricAuthGuideClickListener's other cases). */
        @JvmStatic
        fun onNotNowClicked(activity: BiometricAuthGuideActivity, view: View) = activity.finishWithResult(false)
    }

}
