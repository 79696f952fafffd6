package com.zaldatix.business.security.ui

import CommonRes.R
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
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
        // Back goes through finishWithResult so the caller always gets the success extra, here
        // false.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithResult(false)
            }
        })
        viewBind.ivBack.setOnClickListener {
            finishWithResult(false)
        }
        viewBind.tvEnable.setOnClickListener {
            val listener = FragmentResultListener { requestKey, bundle ->
                if (requestKey == BiometricAllowDialog.REQUEST_KEY) {
                    val operation = bundle.getString(BiometricAllowDialog.REQUEST_RESULT)
                    // If confirmed but biometrics cannot authenticate, nothing happens and the
                    // screen stays open with no result set.
                    if (operation == BiometricAllowDialog.REQUEST_CANCEL) finishWithResult(false)
                    if (operation == BiometricAllowDialog.REQUEST_CONFIRMED && SecurityManager.canAuthenticateWithBiometrics(this)) {
                        // The enabled flag is saved only after a successful prompt; a failed
                        // prompt finishes with false.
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
            BiometricAllowDialog.show(supportFragmentManager, BiometricAllowDialog.REQUEST_KEY, this, listener, getString(R.string.setting_security_enable_biometric_dialog_content), getString(R.string.setting_security_enable_biometric_dialog_yes), getString(R.string.setting_security_enable_biometric_dialog_no))
        }
        viewBind.tvNotNow.setOnClickListener {
            finishWithResult(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for request 1001 with RESULT_OK also enables biometrics and finishes with true.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            SecurityManager.saveBiometricAuthEnabled(true)
            finishWithResult(true)
        }
    }

    override fun subscribeUI() {
    }

    private fun finishWithResult(success: Boolean) {
        val intent = Intent().apply {
            putExtra("request_biometric_enroll_success", success)
        }
        // The result code is always 1001, not RESULT_OK, so callers must read the boolean extra
        // for the outcome.
        setResult(1001, intent)
        finish()
    }

    companion object {
        fun start(context: Context) {
            Intent(context, BiometricAuthGuideActivity::class.java).run {
                context.startActivity(this)
            }
        }
    }

}
