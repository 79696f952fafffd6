/*
 * Security settings screen with a biometric switch and a change-PIN entry. Clicks go through
 * static companion handlers that take the activity. On every resume, the switch is set again from
 * the stored biometric setting. A change to the switch is kept only after a successful biometric
 * prompt.
 */
package com.zaldatix.business.security.ui

import CommonRes.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.zaldatix.business.security.SecurityManager
import com.zaldatix.business.security.viewmodel.PinCodeViewModel
import com.zaldatix.business.setting.ui.activity.ChangePinCodeActivity
import com.zaldatix.wallet.moduleSetting.databinding.ActivitySecurityBinding
import com.braravel.base.BaseWalletActivity

class SecurityActivity : BaseWalletActivity<PinCodeViewModel, ActivitySecurityBinding>() {

    private val pinResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1000) {
                val data = result.data
                data?.getBooleanExtra("request_pin_code_create_success", false)
            }
        }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, SecurityActivity::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun onBiometricClick(activity: SecurityActivity, view: View) {
            val viewBind = activity.viewBind
            // The switch has already toggled when the click listener runs, so checked is the state
            // the user is asking for; for example, off to on gives true.
            val checked = viewBind.scBiometric.isChecked
            // When biometrics are not available, the switch is forced off and nothing is saved.
            if (!SecurityManager.canAuthenticateWithBiometrics(activity, true)) {
                viewBind.scBiometric.isChecked = false
                return
            }
            // Only a successful prompt stores the new state. If the prompt fails, the switch
            // returns to the state it had before the click.
            SecurityManager.showBiometricPrompt(activity, 2) { success, _ ->
                if (success) {
                    viewBind.scBiometric.isChecked = checked
                    SecurityManager.saveBiometricAuthEnabled(checked)
                } else {
                    // Authentication failed: restore the switch to its previous state
                    viewBind.scBiometric.isChecked = !checked
                }
            }
        }

        @JvmStatic
        fun onChangePinClick(activity: SecurityActivity, view: View) = ChangePinCodeActivity.start(activity)
    }

    override fun getTitleBarTitle(): String {
        return getString(R.string.setting_security_title)
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBind.scBiometric.setOnClickListener { onBiometricClick(this, it) }
        viewBind.tvChangePinCode.setOnClickListener { onChangePinClick(this, it) }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Reading the stored flag on each resume drops any switch state that was not saved through
        // a successful prompt.
        viewBind.scBiometric.isChecked = SecurityManager.isBiometricAuthEnabled()
    }

    override fun subscribeUI() {
    }

}
